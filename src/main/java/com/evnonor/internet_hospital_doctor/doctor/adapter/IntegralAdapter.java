/*
 * Shows monthly work-point records in two row kinds. Type 1 month headers are cast to
 * ResIntegral.DataBean.InfoBean and type 2 detail rows to ResIntegralItem, so each item's
 * getItemType must match its class or the cast fails. The adapter starts with no data, which is
 * supplied later through the base adapter.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResIntegral;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResIntegralItem;

public class IntegralAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public IntegralAdapter( ) {
        super(null);
        addItemType(1, R.layout.list_item_integral_month_title);
        addItemType(2, R.layout.list_item_integral_month_detail);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {

            case 1:
                ResIntegral.DataBean.InfoBean infoBean = (ResIntegral.DataBean.InfoBean) item;
                helper.setText(R.id.tv_month, infoBean.getMonth());
                helper.setText(R.id.tv_integral, "总工分" + infoBean.getMonth_integral());
                // A zero monthly total leaves the status blank. Otherwise status 1 shows 未结算 in
                // the app color, and any other value shows 已结算 in grey.
                if(infoBean.getMonth_integral().floatValue()==0){
                    helper.setText(R.id.tv_status, "");
                }else {
                    if (infoBean.getStatus() == 1) {
                        helper.setText(R.id.tv_status, "未结算");
                        helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.app_color));
                    } else {
                        helper.setText(R.id.tv_status, "已结算");
                        helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_b4b6b8));
                    }
                }
                break;
            case 2:
                ResIntegralItem resIntegralItem = (ResIntegralItem) item;
                // setGone with false hides the title, so type 0 shows only the 未获得工分 line; any
                // other type shows its title and content.
                if (resIntegralItem.type == 0) {
                    helper.setGone(R.id.tv_title, false);
                    helper.setText(R.id.tv_content, "未获得工分");
                } else {
                    helper.setGone(R.id.tv_title, true);
                    helper.setText(R.id.tv_title, resIntegralItem.getTitle());
                    helper.setText(R.id.tv_content, resIntegralItem.getContent());
                }
                break;
        }
    }
}
