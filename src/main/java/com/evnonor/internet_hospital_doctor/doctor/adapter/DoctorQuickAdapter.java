/*
 * Binds ResOrdersToday order entries into one row layout registered as item type 0. convert fills
 * the patient name, gender, age, creation date, a styled estimated-income line, the chief
 * complaint and the avatar. It also sets a fixed "抢单接诊" status and turns the remaining wait, in
 * seconds, into an hours-and-minutes or minutes-only label.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResOrdersToday;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

import java.util.List;

public class DoctorQuickAdapter extends BaseMultiItemQuickAdapter<ResOrdersToday.DataBean, BaseViewHolder> {


    public DoctorQuickAdapter(List<ResOrdersToday.DataBean> data) {
        super(data);
        // Only type 0 gets a layout here, so items must report item type 0 to have a row layout.
        addItemType(0, R.layout.doctor_work_item_my_order_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResOrdersToday.DataBean item) {

        helper.getView(R.id.iv_free_tag).setVisibility(item.isIs_free() ? View.VISIBLE : View.GONE);
        helper.getView(R.id.iv_free_tag).setVisibility(item.isIs_free() ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);

        helper.setText(R.id.tv_order_type, item.getOrder_type_show());
        String patientName = item.getPatient_name();
        if (patientName == null)
            helper.setText(R.id.tv_list_name, "");
        else {
            // Names longer than four characters are cut to four plus "...", so "ABCDEFG" shows
            // "ABCD..."; a null name shows an empty string.
            if (patientName.length() > 4) {
                patientName = patientName.substring(0, 4) + "...";
            }
            helper.setText(R.id.tv_list_name, patientName);
        }
        // Gender 1 shows "男"; any other value shows "女".
        helper.setText(R.id.iv_list_gender, item.getGender() == 1 ? "男" : "女");
        helper.setText(R.id.tv_list_age, item.getAge());

        helper.setText(R.id.tv_list_date, DateFormatUtils.dealDefaultDate(item.getCreate_time()));

        TextView tvPrice = helper.getView(R.id.tv_price);
        // Builds three spans: "预估:" in color_text_black_60 at 14sp, then "¥ " at 10sp in the money
        // color, then the income at 14sp in the same money color.
        SpanUtils.with(tvPrice)
                .append("预估:")
                .setForegroundColor(getColor(mContext, R.color.color_text_black_60)).setFontSize(14, true)
                .append("¥ ").setFontSize(10, true)
                .setForegroundColor(getColor(mContext, R.color.text_money))
                .append(item.getIncome()).setForegroundColor(getColor(mContext, R.color.text_money)).setFontSize(14, true)
                .create();
        ImageView imageView = helper.getView(R.id.iv_list_avatar);
        // The complaint text comes from the menstruation-history field. Null becomes an empty
        // string, so the bold "主诉:" prefix still shows.
        String mDescription = item.getMenstruation_history() == null ? "" : item.getMenstruation_history();
        SpanUtils.with((TextView) helper.getView(R.id.tv_description))
                .append("主诉:").setFontSize(16, true).setBold()
                .setForegroundColor(getColor(mContext, R.color.color_text_black))
                .append(mDescription).setFontSize(16, true)
                .setForegroundColor(getColor(mContext, R.color.color_text_black))
                .create();
        GlideUtils.loadPatientImage(mContext, item.getPatient_portrait(), imageView);

        // Every row gets the same status text and the normal status background, whatever the
        // order's state.
        helper.setText(R.id.tv_status, "抢单接诊");
        ((TextView) helper.getView(R.id.tv_status)).setBackgroundResource(R.drawable.shape_order_status_normal);
        // Read as seconds: at 3600 or more it is split into whole hours and leftover minutes, so
        // 3725 gives 1 hour 2 minutes.
        int leftTime = item.getOrder_time();
        String fromHtml = null;
        if (leftTime >= 60 * 60) {
            int hour = leftTime / 3600;
            int minute = (leftTime - hour * 3600) / 60;
            fromHtml = mContext.getString(R.string.grab_order_waiting_time, hour, minute);
        } else {
            int lessMinute = leftTime / 60;
            // Under a minute is raised to 1, so 45 seconds shows 1 minute rather than 0, while 150
            // seconds shows 2.
            if (lessMinute == 0) {
                lessMinute = 1;
            }
            fromHtml = mContext.getString(R.string.grab_order_waiting_time_minute, lessMinute);

        }
        // The formatted resource string goes through Html.fromHtml, so any markup in it renders as
        // styling.
        helper.setText(R.id.tv_time, Html.fromHtml(fromHtml));


    }

    private int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
