/*
 * Binds each drug entry of a mission detail into one item_ask_medical_dict row, showing name,
 * commodity name, manufacturer, total dose and specification. The manufacturer group is shown only
 * when that field has text.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMissionDetail;

public class AskMedicalDrugsAdapter extends BaseQuickAdapter<ResMissionDetail.DataBean.DrugsInfo, BaseViewHolder> {
    public AskMedicalDrugsAdapter() {
        super(R.layout.item_ask_medical_dict);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResMissionDetail.DataBean.DrugsInfo item) {
        helper.setText(R.id.tv_medical_name, item.getName());
        helper.setText(R.id.tv_medical_Commodity_name, item.getCommodity_name());
        helper.setText(R.id.tv_drug_manufacturer,item.getDrug_manufacturer());
        // The null check comes before isEmpty so a missing manufacturer cannot throw. Both
        // branches set visibility because rows are recycled, and a row reused from an item without
        // a manufacturer would otherwise stay hidden.
        if (item.getDrug_manufacturer()==null||item.getDrug_manufacturer().isEmpty()){
            helper.setVisible(R.id.drugs_company_ll,false);
        }else {
            helper.setVisible(R.id.drugs_company_ll,true);
        }
        // The total dose gets an "x" prefix, so a total of 3 shows as "x3".
        helper.setText(R.id.totalCount, "x" + item.getDose_total());
        // The specification is passed as the format argument of the text_specification string
        // resource rather than set as raw text.
        helper.setText(R.id.tv_specification, mContext.getResources().getString(R.string.text_specification, item.getSpecification()));
    }

}
