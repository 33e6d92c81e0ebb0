/*
 * Shows each drug of a prescription as a row with its name, dose per use, total dose, usage and
 * special requirements. Edit and delete icons are forwarded as child clicks.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;

public class EastDrugsListAdapter extends BaseQuickAdapter<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean, BaseViewHolder> {

    public EastDrugsListAdapter() {
        super(R.layout.item_east_drugs_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean item) {
        helper.setText(R.id.tv_name, item.getName().trim());
        helper.setText(R.id.tv_usage_count, item.getNumber()+item.getOnetime_unit());
        String freq_num = item.getFreq_num();
        String days_of_medication = item.getDays_of_medication();
        // Empty or null strings count as 0; a non-numeric string makes Double.valueOf throw
        // NumberFormatException.
        double count = TextUtils.isEmpty(freq_num) ? 0 : Double.valueOf(freq_num);
        double unit = TextUtils.isEmpty(days_of_medication) ? 0 : Double.valueOf(days_of_medication);
        // The total is frequency times days as a double. So freq_num "3" and days "5" show
        // "15.0剂", and either value missing gives "0.0剂".
        helper.setText(R.id.tv_count, (count*unit)+"剂");
        helper.setText(R.id.tv_usage, item.getUsage_format());
        helper.setText(R.id.tv_spec_requirements, item.getSpecial_requirements());

        helper.addOnClickListener(R.id.iv_edit);
        helper.addOnClickListener(R.id.iv_delete);
    }
}
