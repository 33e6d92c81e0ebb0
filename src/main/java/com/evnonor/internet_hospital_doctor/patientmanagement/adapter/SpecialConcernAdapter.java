/*
 * Binds followed-patient entries from ResSpacial.PageData into rows showing an avatar, a name, a
 * gender icon and an age.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSpacial;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

/**
 * 特别关注
 */

public class SpecialConcernAdapter extends BaseQuickAdapter<ResSpacial.PageData, BaseViewHolder> {

    public SpecialConcernAdapter() {
        super(R.layout.item_special_concern_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResSpacial.PageData item) {
        ImageView imgHead = helper.getView(R.id.iv_avatar);
        // The gender code goes to loadPatientImage together with the portrait. The gender icon
        // below comes from GlideUtils.setGender, rather than from a local mapping as in
        // SearchPatientAdapter.
        GlideUtils.loadPatientImage(imgHead.getContext(), item.getPatient_partrait(), imgHead, item.getPatient_gender());
        helper.setText(R.id.tv_name, item.getPatient_name());
        ImageView imgSex = helper.getView(R.id.iv_gender);
        GlideUtils.setGender(imgSex,item.getPatient_gender());
        helper.setText(R.id.tv_age, item.getPatient_age());
    }
}
