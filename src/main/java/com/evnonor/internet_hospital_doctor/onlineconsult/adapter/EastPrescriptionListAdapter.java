/*
 * Binds each prescription entry into an item_prescription_layout row. The row shows the issue time
 * with a fixed label, a title made of a blue "[诊断]" prefix followed by the clinical diagnosis, and
 * a status badge. setStatus chooses the badge text, colour and background from the prescription
 * status code.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionBean2;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;

public class EastPrescriptionListAdapter extends BaseQuickAdapter<ResPrescriptionBean2.DataBean.EastBean, BaseViewHolder> {
    public EastPrescriptionListAdapter() {
        super(R.layout.item_prescription_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResPrescriptionBean2.DataBean.EastBean item) {
        final TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
        final TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        // The issue time is formatted by DateFormatUtils.dealDefaultDate and placed after a fixed
        // label.
        helper.setText(R.id.tv_create_time, "开方时间: " + DateFormatUtils.dealDefaultDate(item.getIssue_time()));
        String content = item.getClinical_diagnosis();
        // The leading space separates the diagnosis from the bracketed prefix in the combined
        // title.
        String string = " " + content;
        String prefix = "[诊断]";
        String mText = prefix + string;
        SpannableStringBuilder builder = new SpannableStringBuilder(mText);
        Context context = tvTitle.getContext();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_1773FC));
        // The span runs from 0 to prefix.length(), which is 4 characters for "[诊断]", so only the
        // prefix is coloured and the diagnosis keeps the default colour. The builder is not edited
        // afterwards, so the span flags only decide how text inserted at the boundaries would be
        // treated.
        builder.setSpan(foregroundColorSpan, 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvTitle.setText(builder);
        setStatus(tvStatus, item.getPrescription_status());
    }

    private String getStatus(final TextView textView, boolean sendFlag) {
        String status;
        int color;
        int resBg;
        final Context context = textView.getContext();
        if (sendFlag) {
            status = "已发送";
            color = getColor(context, R.color.color_ADB3BE);
            resBg = R.drawable.shape_order_status_gary_adb3be_bg;
        } else {
            status = "未发送";
            color = getColor(context, R.color.color_FDBF49);
            resBg = R.drawable.shape_order_status_yellow_bg;
        }
        textView.setTextColor(color);
        textView.setBackgroundResource(resBg);
        return status;
    }

    /**
     * Writes the badge text, colour and background directly to the view and also returns the
     * label, which convert does not use. Code 1 is a yellow pending-review badge, 2 is green
     * approved, 3 is red rejected, and 0 or any other code gives the blue unsigned badge.
     */
    private String setStatus(final TextView textView, int status) {
        String statusString;
        int color;
        int resBg;
        final Context context = textView.getContext();
        switch (status) {
            case 1:
                statusString = "待审核";
                color = getColor(context, R.color.color_FDBF49);
                resBg = R.drawable.shape_order_status_yellow_bg;

                break;

            case 2:
                statusString = "审核通过";
                color = getColor(context, R.color.color_00d092);
                resBg = R.drawable.shape_order_status_green_bg;

                break;
            case 3:
                statusString = "审核不通过";
                color = getColor(context, R.color.color_ff736e);
                resBg = R.drawable.shape_order_status_red_bg;


                break;
            case 0:
                statusString = "未签名";
                color = getColor(context, R.color.color_1773FC);
                resBg = R.drawable.shape_order_status_blue_bg;

                break;
            // Unknown codes deliberately share case 0's blue unsigned badge, so every status value
            // produces a badge.
            default:
                statusString = "未签名";
                color = getColor(context, R.color.color_1773FC);
                resBg = R.drawable.shape_order_status_blue_bg;
                break;

        }
        textView.setTextColor(color);
        textView.setBackgroundResource(resBg);
        textView.setText(statusString);
        return statusString;
    }

    /**
     * 获取颜色
     */
    @SuppressWarnings("deprecation")
    private int getColor(Context context, @ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }
}
