package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A group header of the patient lists: its title, its patients as sub items, the unread count
 * shown beside it (null when none) and whether the whole group is ticked.
 */
public class GroupItem extends AbstractExpandableItem<PatientItem> implements MultiItemEntity {
    public String title;
    public String subTitle;
    private Integer alertNum;
    private boolean checked;

    public Integer getAlertNum() {
        return alertNum;
    }

    public void setAlertNum(Integer alertNum) {
        this.alertNum = alertNum;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public GroupItem(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    /** Group headers are the first level of the expandable list. */
    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
