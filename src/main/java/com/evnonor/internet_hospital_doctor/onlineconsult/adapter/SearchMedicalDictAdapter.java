/*
 * Shows each medical-dictionary search result as one row whose only text is the entry's code and
 * name.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;

public class SearchMedicalDictAdapter extends BaseQuickAdapter<ResSearchMedicalDict.DataBean, BaseViewHolder> {


    public SearchMedicalDictAdapter() {
        super(R.layout.item_search_urugs_dict);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResSearchMedicalDict.DataBean item) {
        // A code of "A01" and a name of "Fever" render as "A01 \ Fever": the Java literal " \\ "
        // is a single backslash with a space on each side.
        helper.setText(R.id.tv_medical_name, item.getCode() + " \\ " + item.getName());
    }
}
