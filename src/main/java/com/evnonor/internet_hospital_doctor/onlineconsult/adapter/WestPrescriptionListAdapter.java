/*
 * Renders each Western-medicine prescription in a list as a card. A card has the issue date, the
 * drug names joined by commas, a diagnosis title built from an HTML string resource, a
 * purchase-state stamp and a colored review-status label. Pay status and prescription status come
 * as a Chinese text and an int code, and each is mapped to an image, or to a label and color.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionBean2;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;

public class WestPrescriptionListAdapter extends BaseQuickAdapter<ResPrescriptionBean2.DataBean.WestBean, BaseViewHolder> {


    public WestPrescriptionListAdapter() {
        super(R.layout.item_prescription_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResPrescriptionBean2.DataBean.WestBean item) {
        TextView textView = (TextView) helper.getView(R.id.tv_status);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);

        // dealDefaultDate's result is cut to its first ten characters, so it must be at least ten
        // characters long, or substring throws StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_create_time, "日期: " + DateFormatUtils.dealDefaultDate(item.getIssue_time()).substring(0, 10));
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("药品:");
        // Names are joined with commas and no trailing comma, so drugs A, B and C give "药品:A,B,C".
        // A null drug list leaves just the "药品:" prefix.
        if (item.getDrugs() != null) {
            int num = item.getDrugs().size();
            for (int i = 0; i < num; i++) {
                stringBuffer.append(item.getDrugs().get(i).getDrug_name());
                if (i!=num-1){
                    stringBuffer.append(",");
                }
            }
        }
        helper.setText(R.id.tv_drugs_tv, stringBuffer.toString());

        ImageView img = helper.itemView.findViewById(R.id.img_pay_status);
        // Only an empty status hides the stamp and only the three listed texts set an image. Any
        // other text leaves the recycled view's visibility and image as they were.
        if (TextUtils.isEmpty(item.getPay_status())) {
            img.setVisibility(View.GONE);
        } else if ("未购买".equals(item.getPay_status())) {
            img.setVisibility(View.VISIBLE);
            img.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_not_purchased));
        } else if ("已购买".equals(item.getPay_status())) {
            img.setVisibility(View.VISIBLE);
            img.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_purchased));
        } else if ("已退款".equals(item.getPay_status())) {
            img.setVisibility(View.VISIBLE);
            img.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_refunded));
        }

        // The diagnosis is inserted into a string resource that holds HTML markup, and
        // Html.fromHtml turns that markup into styled text.
        tvTitle.setText(Html.fromHtml(mContext.getResources().getString(R.string.text_west_prescription_item_title, item.getClinical_diagnosis())));

        // The returned label is ignored here. setStatus has already written the text and color to
        // the view.
        setStatus(textView, item.getPrescription_status());

    }

    private String getStatus(TextView textView, boolean isSended) {
        Context context = textView.getContext();
        String status;
        int color;
        int bg;
        if (isSended) {
            color = getColor(context, R.color.color_ADB3BE);
            status = "已发送";
            bg = R.drawable.shape_order_status_gary_adb3be_bg;
        } else {
            color = getColor(context, R.color.color_FDBF49);
            status = "未发送";
            bg = R.drawable.shape_order_status_yellow_bg;
        }
        textView.setTextColor(color);
        textView.setBackgroundResource(bg);
        return status;
    }

    /**
     * Status code 1 gives pending review in green, 2 gives passed in gray, and 3 gives not passed
     * in red. Every other code, 0 included, gives unsigned in the same red as 3. Only the text
     * color changes: the background is left as the layout or an earlier bind set it.
     */
    private String setStatus(TextView textView, int isSended) {
        Context context = textView.getContext();
        String status;
        int color;
        switch (isSended) {
            case 1:
                color = getColor(context, R.color.color_00d092);
                status = "待审核";
                break;
            case 2:
                color = getColor(context, R.color.color_cbcbcb);
                status = "已通过";
                break;
            case 3:
                color = getColor(context, R.color.color_ff736e);
                status = "未通过";
                break;
            default:
                color = getColor(context, R.color.color_ff736e);
                status = "未签名";
                break;
        }
        textView.setTextColor(color);
        textView.setText(status);
        return status;
    }

    /**
     * ContextCompat.getColor turns the color resource id into a packed ARGB int.
     */
    private int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }


}
