/*
 * Renders one work time slot per row: a label joining start, end and the source count, plus a
 * timeout line whose text and color depend on time_out_hours. Only the exact string "0" counts as
 * no timeout; every other value, including "0.0", takes the overtime branch.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.WorkingHourList;

public class HourDetailAdapter extends BaseQuickAdapter<WorkingHourList.WorkTimeSlot, BaseViewHolder> {

    public HourDetailAdapter() {
        super(R.layout.layout_hour_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkingHourList.WorkTimeSlot item) {
        helper.setText(R.id.tv_date_source, item.getStart() + "-" + item.getEnd() + "  号源数：" + item.getSource_num());
        TextView textView = helper.getView(R.id.tv_time_out);
        Context context = textView.getContext();
        // String comparison: "1.5" shows 超时：共超时1.5 in the ff736e color, and a null value shows as
        // the text null.
        if ("0".equals(item.getTime_out_hours())) {
            textView.setText("超时：未超时");
            textView.setTextColor(context.getResources().getColor(R.color.color_575757));
        } else {
            textView.setText("超时：共超时" + item.getTime_out_hours());
            textView.setTextColor(context.getResources().getColor(R.color.color_ff736e));
        }
    }
}
