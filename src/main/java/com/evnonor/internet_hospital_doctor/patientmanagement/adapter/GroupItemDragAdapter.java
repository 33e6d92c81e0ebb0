/*
 * Binds group entries into rows that can be dragged through BaseItemDraggableAdapter, using the
 * layout the caller supplies. Each row shows the group name and registers child clicks on the name
 * and the delete icon, so taps on them reach the adapter's child-click listener.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGroups;

import java.util.List;

/**
 * 中间拖拽列表适配
 */

public class GroupItemDragAdapter extends BaseItemDraggableAdapter<ResGroups.DataBean, BaseViewHolder> {

    public GroupItemDragAdapter(int layoutResId, List<ResGroups.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResGroups.DataBean item) {
        helper.setText(R.id.tv_group_name, item.getName());
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.tv_group_name);
    }
}
