/*
 * Shows each prescription drug as a shorter row than the other drug list: name, dose per use and
 * special requirements. Edit and delete icons are forwarded as child clicks.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;

public class EastDrugsListAdapter2 extends BaseQuickAdapter<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean, BaseViewHolder> {

    public EastDrugsListAdapter2() {
        super(R.layout.item_east_drugs_layout2);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean item) {
        helper.setText(R.id.tv_name, item.getName().trim());
        helper.setText(R.id.tv_usage_count, item.getNumber()+item.getOnetime_unit());
        // TextUtils.isEmpty is true for both null and an empty string, so either case shows the
        // placeholder 无 instead of a blank.
        helper.setText(R.id.tv_spec_requirements, TextUtils.isEmpty(item.getSpecial_requirements()) ? "无" : item.getSpecial_requirements());

        helper.addOnClickListener(R.id.iv_edit);
        helper.addOnClickListener(R.id.iv_delete);
    }
}
