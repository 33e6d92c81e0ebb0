/*
 * Shows drug search results as a list of rows, each displaying only the drug's name.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.DrugsInfo;

import java.util.List;

/**
 * 药品搜索
 */
public class SearchMedicineAdapter extends BaseQuickAdapter<DrugsInfo.DataBean, BaseViewHolder> {

    public SearchMedicineAdapter(List<DrugsInfo.DataBean> data) {
        // The given list becomes the adapter's data, and rows use the search result item layout.
        super(R.layout.item_seach_medicine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugsInfo.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }

}
