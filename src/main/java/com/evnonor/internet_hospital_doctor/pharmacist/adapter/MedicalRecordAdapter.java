/*
 * Binds historical medical records to list rows. Type 0 shows the clinical diagnosis and formatted
 * sign time, and type 1 shows an empty-state layout.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;

import java.util.List;

public class MedicalRecordAdapter extends BaseMultiItemQuickAdapter<ResHistMedicalRecord.DataBean, BaseViewHolder> {

    public MedicalRecordAdapter(List<ResHistMedicalRecord.DataBean> data) {
        super(data);
        addItemType(1, R.layout.layout_hist_medi_empty_center);
        addItemType(0, R.layout.item_medical_recore_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResHistMedicalRecord.DataBean item) {
            // Type 1 rows need no binding. The formatted date is shown in full, without the
            // trimming the prescription list applies.
            if (item.getItemType() == 0) {
            helper.setText(R.id.tv_diagnostic, item.getClinical_diagnosis());
            helper.setText(R.id.tv_time, "日期:" + DateFormatUtils.dealDefaultDate(item.getSign_time()));
        }
    }
}
