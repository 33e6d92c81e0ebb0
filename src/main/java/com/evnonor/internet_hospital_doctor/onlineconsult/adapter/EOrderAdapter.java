/*
 * Shows a list of orders using two item types: type 1 is an empty-state placeholder and type 0 is
 * an order row. For an order row, convert fills in the inquiry-type label, submitter name, gender
 * icon, age, formatted creation date and avatar. It then passes the numeric order status to
 * setOrderStatus, which picks the badge label, text colour and background. The numeric fields are
 * turned into strings first, and the helpers map those strings to display values.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import android.content.Context;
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

public class EOrderAdapter extends BaseMultiItemQuickAdapter<ResMyOrderBean.DataBean, BaseViewHolder> {
    public EOrderAdapter(List<ResMyOrderBean.DataBean> data) {
        super(data);
        // The layout is chosen from each DataBean's getItemType value: 1 gives the placeholder and
        // 0 gives the order card.
        addItemType(1, R.layout.layout_task_empty_center);
        addItemType(0, R.layout.item_e_order_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResMyOrderBean.DataBean item) {
        switch (item.getItemType()) {
            // The placeholder layout is used as it is, with nothing bound.
            case 1:
                break;
            case 0:
                final Context context = helper.itemView.getContext();
                // Concatenating with "" turns the number into text so getOrderType can compare it
                // with "1", "2" and "3". For example, 2 becomes "2" and selects the second label.
                String inquiry_type = item.getInquiry_type()+"";
                helper.setText(R.id.tv_order_type, getOrderType(inquiry_type));
                helper.setText(R.id.tv_list_name, item.getSubmitter_nickname());
                setGender((ImageView) helper.getView(R.id.iv_list_gender), item.getGender());
                helper.setText(R.id.tv_list_age, item.getAge());
                helper.setText(R.id.tv_list_date, DateFormatUtils.dealDefaultDate(item.getCreate_time()));

                ImageView iv_list_avatar = (ImageView) helper.getView(R.id.iv_list_avatar);
                GlideUtils.loadPatientImage(context, item.getPatient_portrait(), iv_list_avatar);
                TextView tv_status = (TextView) helper.getView(R.id.tv_status);
                // The status is turned into a string here and parsed back to an int in
                // setOrderStatus.
                String orderStatus = "" + item.getOrder_status();
                setOrderStatus(context, tv_status, orderStatus);
                break;
            default:
                break;
        }
    }

    /**
     * Maps an order status code to a badge label, text colour and background drawable. Codes 1 and
     * 2 are yellow, 3 is green, 5, 7 and 8 are gray b8cbf0, 6 is gray adb3be and 4 is red ff736e.
     * Any other code shows "status " followed by the number on a d81b60 red badge. Every branch
     * assigns both color and resBg, so the two writes after the switch always have values.
     */
    private void setOrderStatus(Context context,TextView textView,String orderStatus){
        int color;
        int resBg;
        // The string is parsed back to an Integer and unboxed for the switch. A non-numeric string
        // would make valueOf throw NumberFormatException.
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
                color = getColor(context,R.color.color_b8cbf0);
                resBg = R.drawable.shape_order_status_gary_bg;
                break;
            case 6:
                textView.setText("已退款");
                color = getColor(context,R.color.color_adb3be);
                resBg = R.drawable.shape_order_status_adb_bg;
                break;
            case 7:
                textView.setText("已取消");
                color = getColor(context,R.color.color_b8cbf0);
                resBg = R.drawable.shape_order_status_gary_bg;
                break;
            case 8:
                textView.setText("退款中");
                color = getColor(context,R.color.color_b8cbf0);
                resBg = R.drawable.shape_order_status_gary_bg;
                break;
            case 2:
                textView.setText("待处理");
                color = getColor(context,R.color.color_FDBF49);
                resBg = R.drawable.shape_order_status_yellow_bg;
                break;
            // Placing default before case 4 does not change matching: the switch jumps by value,
            // so 4 still reaches its own case and default catches only unlisted codes.
            default:
                textView.setText("status "+orderStatus);
                color = getColor(context,R.color.color_d81b60);
                resBg = R.drawable.shape_order_status_red_bg;
                break;
            case 4:
                textView.setText("已拒绝");
                color = getColor(context,R.color.color_ff736e);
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

    /**
     * Only gender 2 gets the female icon. Gender 1 and any other value, such as 0, show the male
     * icon.
     */
    private void setGender(ImageView view, int gender) {
        if (gender == 1) {
            view.setImageResource(R.mipmap.icon_home_man_bule);
        } else if (gender == 2) {
            view.setImageResource(R.mipmap.icon_home_woman_red);
        } else {
            view.setImageResource(R.mipmap.icon_home_man_bule);
        }
    }

    /**
     * An inquiry type other than "1", "2" or "3" returns an empty string, which leaves the type
     * label blank.
     */
    private String getOrderType(String inquiry_type) {
        String orderType = "";
        if ("1".equals(inquiry_type)) {
            orderType = "图文问诊";
        } else if ("2".equals(inquiry_type)) {
            orderType = "视语问诊";
        } else if ("3".equals(inquiry_type)) {
            orderType = "慢病续方";
        }
        return orderType;
    }
}
