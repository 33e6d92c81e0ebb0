/*
 * Shows group entries as checkboxes labelled with the group name, checked according to each item's
 * isSelect(). convert resets the box from the item on every bind. So the child-click handler must
 * also update the item, or a tick is lost when the row is rebound.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGroups;

/**
 * 勾选分组
 */

public class SelectionGroupingAdapter extends BaseQuickAdapter<ResGroups.DataBean, BaseViewHolder> {

    public SelectionGroupingAdapter() {
        super(R.layout.item_selection_grouping_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResGroups.DataBean item) {
        CheckBox checkBox = helper.getView(R.id.cb_group_name);
        checkBox.setText(item.getName());
        helper.addOnClickListener(R.id.cb_group_name);
        checkBox.setChecked(item.isSelect());

    }
}
