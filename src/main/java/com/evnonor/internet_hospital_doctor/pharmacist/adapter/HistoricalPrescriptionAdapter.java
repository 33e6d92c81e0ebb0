/*
 * Binds historical prescriptions to list rows. Type 0 shows the drug names, clinical diagnosis and
 * issue date, and type 1 shows an empty-state layout.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalPres;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;

import java.util.List;

public class HistoricalPrescriptionAdapter extends BaseMultiItemQuickAdapter<ResHistoricalPres.DataBean, BaseViewHolder> {
    public HistoricalPrescriptionAdapter(List<ResHistoricalPres.DataBean> data) {
        super(data);
        addItemType(1, R.layout.layout_hist_pre_empty_center);
        addItemType(0, R.layout.item_medical_recore_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResHistoricalPres.DataBean item) {
        if (item.getItemType() == 0) {

            StringBuffer sb = new StringBuffer();
            sb.append("药品:");
            // Only the first drugs_info entry is read. A null or empty drugs_info, or a null drug
            // list, leaves the label alone.
            if (item.getDrugs_info() != null && !item.getDrugs_info().isEmpty()) {
                if (item.getDrugs_info().get(0).getDrugs() != null) {

                    int size = item.getDrugs_info().get(0).getDrugs().size();
                    for (int i = 0; i < size; i++) {

                        sb.append(item.getDrugs_info().get(0).getDrugs().get(i).getName());
                        // Commas go only between names, so drugs A, B and C give the label
                        // followed by "A,B,C".
                        if (i != size - 1) {
                            sb.append(",");
                        }
                    }
                }
            }

            helper.setText(R.id.tv_drugs, sb.toString());
            helper.setText(R.id.tv_diagnostic, item.getClinical_diagnosis());
            // Keeps the first 11 characters of the formatted issue time. A formatted string
            // shorter than 11 characters makes substring throw.
            helper.setText(R.id.tv_time, "日期: " + DateFormatUtils.dealDefaultDate(item.getIssue_time()).substring(0, 11));
        }
    }
}
