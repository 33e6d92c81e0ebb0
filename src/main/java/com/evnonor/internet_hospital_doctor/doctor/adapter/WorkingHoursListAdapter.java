/*
 * Binds one day's schedule summary: working hours, an optional deduction line, the date, and a
 * confirmation badge. Values are shown as the strings the bean returns, and each branch sets every
 * property it touches, so recycled rows reset fully.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.WorkingHourList;

public class WorkingHoursListAdapter extends BaseQuickAdapter<WorkingHourList.DataBean, BaseViewHolder> {

    public WorkingHoursListAdapter() {
        super(R.layout.layout_worker_hours);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkingHourList.DataBean item) {
        // Concatenated as is: "8" shows 当天排班工时：8小时, and null shows as the text null.
        helper.setText(R.id.tv_hours, "当天排班工时：" + item.getWorking_hours() + "小时");
        String deduction_hours = item.getDeduction_hours();
        TextView deHour = helper.getView(R.id.tv_cut);
        // Hidden when null, empty or exactly "0"; "2" shows 扣除工时：2, while "0.0" would still show,
        // since only the literal "0" hides.
        if (TextUtils.isEmpty(deduction_hours) || "0".equals(deduction_hours)) {
            deHour.setVisibility(View.GONE);
        } else {
            deHour.setVisibility(View.VISIBLE);
            deHour.setText("扣除工时：" + deduction_hours);
        }
        helper.setText(R.id.tv_date, "排班日期：" + item.getArrange_date());
        TextView status = helper.getView(R.id.tv_status);
        // Confirmed rows get the green text and background; all others get the yellow pair with
        // 待确认.
        if (item.isIs_confirm()) {
            status.setText("已确认");
            status.setTextColor(status.getContext().getResources().getColor(R.color.color_00d092));
            status.setBackgroundResource(R.drawable.shape_order_status_green_bg);
        } else {
            status.setText("待确认");
            status.setTextColor(status.getContext().getResources().getColor(R.color.color_FDBF49));
            status.setBackgroundResource(R.drawable.shape_order_status_yellow_bg);
        }
    }
}
