/*
 * Binds consultation orders to list rows with two view types: 0 for an order and 1 for an
 * empty-state layout. Type 0 rows show avatar, submitter nickname, gender icon, age and creation
 * time. setOrderStatus maps the numeric order status to a label, a text colour and a background
 * drawable.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.config.DefaultConfigManager;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

import java.util.List;

public class ConsultationListAdapter extends BaseMultiItemQuickAdapter<ResMyOrderBean.DataBean, BaseViewHolder> {

    public ConsultationListAdapter(List<ResMyOrderBean.DataBean> data){
        super(data);
        addItemType(1,R.layout.layout_task_empty);
        addItemType(0,R.layout.item_consultation_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResMyOrderBean.DataBean item) {
        // Type 1 rows get no binding because their layout is static.
        if(item.getItemType()==0){
            ImageView iv_avatar =  helper.getView(R.id.iv_avatar);
            GlideUtils.loadPatientImage(iv_avatar.getContext(), item.getPatient_portrait(), iv_avatar);
            helper.setText(R.id.tv_name,item.getSubmitter_nickname());
            int imageId = DefaultConfigManager.getInstance().getGenderRes(item.getGender());
            ImageView iv_gender =  helper.getView(R.id.iv_gender);
            iv_gender.setImageResource(imageId);
            helper.setText(R.id.tv_age, item.getAge());
            helper.setText(R.id.tv_time, item.getCreate_time());
            TextView mTvStatus = helper.getView(R.id.tv_status);
            setOrderStatus(iv_avatar.getContext(),mTvStatus, item.getOrder_status());
        }
    }

    private void setOrderStatus(Context mContext,TextView mTvStatus, int status) {
        int color;
        // The red background is the fallback. Status 4 and any unlisted status keep it because
        // their branches don't set resId.
        int resId = R.drawable.shape_order_status_red_bg;
        switch (status) {
            // Statuses 1 and 2 share the yellow background and colour_FDBF49, and 3 uses green.
            // Statuses 5, 7 and 8 share the grey background with colour_b8cbf0, and 6 has its own
            // background and colour.
            case 1:
                resId = R.drawable.shape_order_status_yellow_bg;
                mTvStatus.setText("待支付");
                color = getColor(mContext,R.color.color_FDBF49);
                break;
            case 2:
                resId = R.drawable.shape_order_status_yellow_bg;
                mTvStatus.setText("待处理");
                color = getColor(mContext,R.color.color_FDBF49);
                break;
            case 3:
                resId = R.drawable.shape_order_status_green_bg;
                mTvStatus.setText("问诊中");
                color = getColor(mContext,R.color.color_00d092);
                break;
            case 4:
                mTvStatus.setText("已拒绝");
                color = getColor(mContext,R.color.color_ff736e);
                break;
            case 5:
                resId = R.drawable.shape_order_status_gary_bg;
                mTvStatus.setText("已完成");
                color = getColor(mContext,R.color.color_b8cbf0);
                break;
            case 6:
                resId = R.drawable.shape_order_status_adb_bg;
                mTvStatus.setText("已退款");
                color = getColor(mContext,R.color.color_adb3be);
                break;
            case 7:
                resId = R.drawable.shape_order_status_gary_bg;
                mTvStatus.setText("已取消");
                color = getColor(mContext,R.color.color_b8cbf0);
                break;
            case 8:
                resId = R.drawable.shape_order_status_gary_bg;
                mTvStatus.setText("退款中");
                color = getColor(mContext,R.color.color_b8cbf0);
                break;
            default:
                // An unlisted code is shown as it is. For example, status 9 renders "status 9" in
                // colour_d81b60 on the red background.
                mTvStatus.setText("status "+status);
                color = getColor(mContext,R.color.color_d81b60);
                break;
        }
        // Text colour and background are set on every bind, so a recycled row does not keep the
        // previous order's styling.
        mTvStatus.setTextColor(color);
        mTvStatus.setBackgroundResource(resId);
    }

    private int getColor(Context mContext, int resId) {
        // ContextCompat resolves the colour against the context, including its theme where the
        // platform supports it.
        return ContextCompat.getColor(mContext,resId);
    }

}
