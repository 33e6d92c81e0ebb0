/*
 * Shows patient evaluation rows, each with a rating bar. On every bind the bar is made
 * non-focusable and set to 4 stars, so every row shows the same rating.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.ratingbar.BaseRatingBar;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.HoursBean;

public class PatientEvaluateAdapter extends BaseQuickAdapter<HoursBean, BaseViewHolder> {

    private static final String TAG = "AddWorkHoursAdapter";

    public PatientEvaluateAdapter() {
        super(R.layout.item_patient_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder helper, HoursBean item) {

        BaseRatingBar mRatingbar = helper.itemView.findViewById(R.id.simpleRatingBar);
        Log.e("dddd","convert");
        //禁用
        mRatingbar.setFocusable(false);
        // If the rating library throws, the stack trace is printed and the bind still completes.
        try {
            mRatingbar.setRating(4f);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


}
