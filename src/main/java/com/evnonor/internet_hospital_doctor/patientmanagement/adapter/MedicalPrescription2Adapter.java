/*
 * Fills each row of item_medical_recore_layout from one historical prescription. It shows the
 * clinical diagnosis, then the drug name and the signing time, each after a fixed Chinese label.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalPrescription;

public class MedicalPrescription2Adapter extends BaseQuickAdapter<ResHistoricalPrescription.PageData, BaseViewHolder> {

    public MedicalPrescription2Adapter() {
        super(R.layout.item_medical_recore_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResHistoricalPrescription.PageData item) {
        helper.setText(R.id.tv_diagnostic,item.getClinical_diagnosis());
        helper.setText(R.id.tv_drugs,"药品："+item.getDrug_name());
        helper.setText(R.id.tv_time,"开方时间："+item.getSign_time());

    }
}
