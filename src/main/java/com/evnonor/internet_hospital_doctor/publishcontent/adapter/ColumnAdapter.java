/*
 * Shows each column as a checkbox labelled with getName_cn and ticked from getIs_selected, and
 * forwards checkbox taps as item-child clicks without changing the item itself.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;

public class ColumnAdapter extends BaseQuickAdapter<ResColumnList.DataBean, BaseViewHolder> {
    public ColumnAdapter() {
        super(R.layout.item_column_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, ResColumnList.DataBean item) {

        CheckBox checkBox = holder.getView(R.id.cb_column);
        // The checked state is set again from the item on every bind, so a tap survives rebinding
        // only if the click handler writes it back to the item.
        checkBox.setChecked(item.getIs_selected());
        checkBox.setText(item.getName_cn());
        holder.addOnClickListener(R.id.cb_column);
    }
}
