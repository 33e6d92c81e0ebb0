/*
 * Shows the doctor's consultation orders using two item types: type 1 is an empty-state
 * placeholder with its own icon and text, and type 0 is an order card. An order card shows a
 * server-supplied type label, patient name, gender and age, date, income in yuan, chief complaint
 * and avatar. Visibility of an extra label depends on order status, and visibility of a free tag
 * depends on is_free. setOrderStatus then maps the numeric status to a badge, folding codes 6, 7
 * and 8 into one canceled label.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

import java.util.List;

public class MyOrderAdapter extends BaseMultiItemQuickAdapter<ResMyOrderBean.DataBean, BaseViewHolder> {
    public MyOrderAdapter(List<ResMyOrderBean.DataBean> data) {
        super(data);
        addItemType(1, R.layout.layout_task_empty_center);
        addItemType(0, R.layout.item_my_order_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResMyOrderBean.DataBean item) {
        switch (item.getItemType()) {
            case 1:
                // Unlike EOrderAdapter, the placeholder's icon and empty text are bound here
                // rather than taken from the layout.
                helper.setImageResource(R.id.iv_icon, R.mipmap.icon_empty_order);
                helper.setText(R.id.tv_empty_txt, "暂无诊单");
                break;
            case 0:
                Log.e("item.getOrder_status() ", "--"+item.getOrder_status());
                // The yugutv view is visible only for status 2 or 3. GONE also removes its space,
                // so other statuses lay out without a gap.
                helper.getView(R.id.yugutv).setVisibility(item.getOrder_status() == 2||item.getOrder_status() == 3 ? View.VISIBLE : View.GONE);
                helper.getView(R.id.iv_free_tag).setVisibility(item.isIs_free() ? View.VISIBLE : View.GONE);
                final Context context = helper.itemView.getContext();
                helper.setText(R.id.tv_order_type,item.getOrder_type_show());
                helper.setText(R.id.tv_list_name, item.getPatient_name());
                // Gender 1 shows the male label and any other value shows the female label,
                // followed by the age. For example, gender 1 with age 30 gives "男 30".
                helper.setText(R.id.tv_list_age, (item.getGender() == 1 ? "男 " : "女 ")+item.getAge());
                helper.setText(R.id.tv_list_date, DateFormatUtils.dealDefaultDate(item.getCreate_time()));
                // Income is prefixed with the yuan sign, so 25 is shown as "¥25".
                helper.setText(R.id.tv_price, "¥"+item.getIncome());
                ImageView iv_list_avatar = (ImageView) helper.getView(R.id.iv_list_avatar);
                // A null description is shown as "无" after the chief-complaint label, so the line
                // never reads "null".
                helper.setText(R.id.tv_description,"主  诉："+(item.getDescription()==null?"无":item.getDescription()));
                GlideUtils.loadPatientImage(context, item.getPatient_portrait(), iv_list_avatar);
                TextView tv_status = (TextView) helper.getView(R.id.tv_status);
                String orderStatus = "" + item.getOrder_status();
                setOrderStatus(context, tv_status, orderStatus);

                break;
            default:
                break;
        }
    }

    /**
     * Maps a status code to a badge label, text colour and background. Codes 1 and 2 are yellow
     * with different labels, 3 is green, and 5 is completed in gray. Codes 6, 7 and 8 all show one
     * canceled label in gray. Any other code shows "status " followed by the number on red. Each
     * branch sets both color and resBg before the two writes after the switch.
     */
    private void setOrderStatus(Context context,TextView textView,String orderStatus){
        int color;
        int resBg;
        switch(Integer.valueOf(orderStatus)){
            case 1:
                textView.setText("待支付");
                color = getColor(context,R.color.color_FDBF49);
                resBg = R.drawable.shape_order_status_yellow_bg;
                break;
            case 3:
                textView.setText("问诊中");
                color = getColor(context,R.color.color_00d092);
                resBg = R.drawable.shape_order_status_green_bg;
                break;

            case 5:
                textView.setText("已完成");
                color = getColor(context,R.color.color_text_black_20);
                resBg = R.drawable.shape_order_status_gary_bg;
                break;
            case 6:
            // Stacked case labels fall through, so 6, 8 and 7 all run the canceled branch below.
            case 8:
            case 7:
                textView.setText("已取消");
                color = getColor(context,R.color.color_text_black_20);
                resBg = R.drawable.shape_order_status_gary_bg;
                break;
            case 2:
                textView.setText("待接诊");
                color = getColor(context,R.color.color_FDBF49);
                resBg = R.drawable.shape_order_status_yellow_bg;
                break;
            default:
                textView.setText("status "+orderStatus);
                color = getColor(context,R.color.color_d81b60);
                resBg = R.drawable.shape_order_status_red_bg;
                break;

        }
        textView.setTextColor(color);
        textView.setBackgroundResource(resBg);
    }

    @SuppressWarnings("deprecation")
    private int getColor(Context context, @ColorRes int id) {
        return ContextCompat.getColor(context,id);
    }

}
