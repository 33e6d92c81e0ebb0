/*
 * Fills each row of the same row layout that MedicalPrescription2Adapter uses, from one historical
 * medical record. Only the diagnosis and the clinical time are set, so tv_drugs keeps the layout's
 * own content.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalMedical;

public class MedicalRecord2Adapter extends BaseQuickAdapter<ResHistoricalMedical.PageData, BaseViewHolder> {

    public MedicalRecord2Adapter() {
        super(R.layout.item_medical_recore_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResHistoricalMedical.PageData item) {
        helper.setText(R.id.tv_diagnostic,item.getClinical_diagnosis());
        helper.setText(R.id.tv_time,"开方时间："+item.getClinical_time());
    }
}
