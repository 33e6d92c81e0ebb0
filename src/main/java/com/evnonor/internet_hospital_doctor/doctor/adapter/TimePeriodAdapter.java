/*
 * Shows the orders in a time slot: patient name, a gender icon, age, receive time, a finish-time
 * line whose value is colored, and an overtime label. Colors come from the base adapter's
 * mContext, and setGender maps the parsed gender code to an icon.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResTimeSlot;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;

public class TimePeriodAdapter extends BaseQuickAdapter<ResTimeSlot.OrderList, BaseViewHolder> {
    public TimePeriodAdapter() {
        super(R.layout.layout_test3_hours);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResTimeSlot.OrderList item) {
        helper.setText(R.id.tv_list_name, item.getPatient_name());
        ImageView mImageView = helper.getView(R.id.iv_list_gender);
        // Integer.valueOf throws a NumberFormatException if gender is null or not a number.
        setGender(mImageView, Integer.valueOf(item.getGender()));
        helper.setText(R.id.tv_list_age, item.getAge());
        helper.setText(R.id.tv_start, "接诊时间: " + DateFormatUtils.dealDefaultDate(item.getReceive_time()));

        String finishDate = DateFormatUtils.dealDefaultDate(item.getFinish_time());
        // An empty formatted finish date shows "暂未结束" after the same prefix.
        String defEndTime = !TextUtils.isEmpty(finishDate) ? "结束时间: " + finishDate : "结束时间: 暂未结束";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(defEndTime);
        // Gray color_ADB3BE marks an unfinished order, and color_575757 marks a finished one.
        ForegroundColorSpan span = TextUtils.isEmpty(finishDate) ? new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_ADB3BE)) :  new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_575757));

        // The span starts at index 6, just after the six-character prefix "结束时间: ", so only the
        // value is colored. For "结束时间: 暂未结束" (length 10) it covers characters 6 to 9.
        spannableString.setSpan(span, 6, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.tv_end, spannableString);

        TextView mTextView = helper.getView(R.id.tv_time_out);
        String timeOut = item.getTime_out_hours();
        // Both "0" and an empty value hide the label; any other value, such as "2", shows "超时: 2".
        if ("0".equals(timeOut) || TextUtils.isEmpty(timeOut)) {
            mTextView.setVisibility(View.GONE);
        } else {
            mTextView.setText("超时: " + timeOut);
            mTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only 2 gets the woman icon; 1 and any other code get the man icon.
     */
    private void setGender(ImageView imageView, int gender) {
        if (gender == 1) {
            imageView.setImageResource(R.mipmap.icon_home_man_bule);
        } else if (gender == 2) {
            imageView.setImageResource(R.mipmap.icon_home_woman_red);
        } else {
            imageView.setImageResource(R.mipmap.icon_home_man_bule);
        }
    }

}
