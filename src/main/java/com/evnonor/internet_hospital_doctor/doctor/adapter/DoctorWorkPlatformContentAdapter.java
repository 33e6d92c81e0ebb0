/*
 * Feeds the workbench order list with ResMyOrderBean entries using two row types. Type 1 shows an
 * empty-state layout with nothing bound, and type 0 shows an order card. For an order card,
 * convert sets tag visibility from the free, patient-first and order-source fields and fills in
 * the patient and complaint details. It then styles the status label through setOrderStatus before
 * writing its text.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.util.NameUtil;

import java.util.List;

/**
 * 工作台内容adapter
 */

public class DoctorWorkPlatformContentAdapter extends BaseMultiItemQuickAdapter<ResMyOrderBean.DataBean, BaseViewHolder> {

    public DoctorWorkPlatformContentAdapter(List<ResMyOrderBean.DataBean> data) {
        super(data);
        // Item type 1 maps to the empty-state layout and type 0 to the order card; no other type
        // has a layout registered here.
        addItemType(1, R.layout.layout_task_empty_center);
        addItemType(0, R.layout.doctor_work_item_my_order_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResMyOrderBean.DataBean item) {
        switch (item.getItemType()) {
            case 1:
                // The empty-state row has no data to bind.
                break;
            case 0:
                /*
                 * 是否是免费问诊
                 */
                helper.getView(R.id.iv_free_tag).setVisibility(item.isIs_free() ? View.VISIBLE : View.GONE);
                helper.getView(R.id.iv_free_tag).setVisibility(item.isIs_free() ? View.VISIBLE : View.GONE);
                // tv_hzbd shows when the patient-first flag is set; tv_service_tag shows only when
                // the order source equals 5.
                helper.getView(R.id.tv_hzbd).setVisibility(item.isIs_patient_first() ? View.VISIBLE : View.GONE);
                helper.getView(R.id.tv_service_tag).setVisibility(item.getOrder_source() == 5 ? View.VISIBLE : View.GONE);

                helper.setText(R.id.tv_order_type, item.getOrder_type_show());
                // Shortening the name is left to NameUtil.getTruncatedName.
                helper.setText(R.id.tv_list_name, NameUtil.getTruncatedName(item.getPatient_name()));
                // Gender 1 shows "男"; any other value shows "女".
                helper.setText(R.id.iv_list_gender, item.getGender() == 1 ? "男" : "女");
                helper.setText(R.id.tv_list_age, item.getAge());

                helper.setText(R.id.tv_list_date, DateFormatUtils.dealDefaultDate(item.getCreate_time()));

                TextView tvPrice = helper.getView(R.id.tv_price);
                SpanUtils.with(tvPrice)
                        .append("预估:")
                        .setForegroundColor(getColor(mContext, R.color.color_text_black_60)).setFontSize(14, true)
                        .append("¥ ").setFontSize(10, true)
                        .setForegroundColor(getColor(mContext, R.color.text_money))
                        .append(item.getIncome()).setForegroundColor(getColor(mContext, R.color.text_money)).setFontSize(14, true)
                        .create();
                ImageView imageView = helper.getView(R.id.iv_list_avatar);
                String des = item.getDescription();
                // A null or empty complaint shows "无" after the bold "主诉:" label.
                String mDescription = (des == null || des.isEmpty()) ? "无" : item.getDescription();
                SpanUtils.with((TextView) helper.getView(R.id.tv_description))
                        .append("主诉:").setFontSize(16, true).setBold()
                        .setForegroundColor(getColor(mContext, R.color.color_text_black))
                        .append(mDescription).setFontSize(16, true)
                        .setForegroundColor(getColor(mContext, R.color.color_text_black))
                        .create();
                GlideUtils.loadPatientImage(mContext, item.getPatient_portrait(), imageView);
                // Each bind resets both the text color and the background of the status label, so
                // a recycled row never keeps the previous order's look.
                setOrderStatus(mContext, (TextView) helper.getView(R.id.tv_status), item.getOrder_status());
                helper.setText(R.id.tv_status, item.getOrderStatusText());
                break;
        }
    }

    private void setOrderStatus(Context context, TextView textView, int orderStatus) {
        int color = getColor(context, R.color.white);
        int background = R.drawable.shape_order_status_normal;
        // Statuses 5 and 7 get the disabled background and color_text_black_40 text; every other
        // status gets white text on the normal background.
        if (orderStatus == 5
                || orderStatus == 7) {
            background = R.drawable.shape_order_status_disable;
            color = getColor(context, R.color.color_text_black_40);
        }
        textView.setTextColor(color);
        textView.setBackgroundResource(background);


    }

    private int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
