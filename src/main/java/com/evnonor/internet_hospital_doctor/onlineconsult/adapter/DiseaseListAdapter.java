/*
 * Lists selected disease dictionary entries by name. Each row has a delete icon whose visibility
 * one shared flag controls for every row.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;

public class DiseaseListAdapter extends BaseQuickAdapter<ResSearchMedicalDict.DataBean, BaseViewHolder> {

    private boolean showDelete = true;
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        // Redraws all rows so the new flag applies to rows already on screen, not just newly bound
        // ones.
        notifyDataSetChanged();
    }

    public DiseaseListAdapter() {
        super(R.layout.item_text_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResSearchMedicalDict.DataBean item) {
        helper.setText(R.id.tv_disease_name, item.getName());
        // Clicks on the delete icon go to the adapter's child click listener.
        helper.addOnClickListener(R.id.iv_delete_disease);
        helper.getView(R.id.iv_delete_disease).setVisibility(showDelete ? View.VISIBLE : View.GONE);
    }

}
