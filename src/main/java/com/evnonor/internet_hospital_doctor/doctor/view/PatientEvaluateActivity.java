/*
 * Shows patient evaluations under two sort options, "all" and "time". Each option has its own
 * PatientEvaluateContentFragment in one frame layout. Switching options hides one fragment and
 * shows or adds the other rather than replacing it, so a fragment built once keeps its state.
 * Fragments are looked up by tag on startup so that ones the fragment manager already holds are
 * reused instead of added twice.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp2.view.QyActivityImpl;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;

public class PatientEvaluateActivity extends QyActivityImpl {
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.patient_evaluate_doctor_name)
    TextView doctorNameTv;
    @BindView(R.id.patient_evaluate_doctor_title)
    TextView doctorTitleTv;
    @BindView(R.id.patient_evaluate_doctor_partment)
    TextView partmentTv;
    @BindView(R.id.patient_evaluate_doctor_hospital)
    TextView hospitalTv;
    @BindView(R.id.patient_evaluate_doctor_good)
    TextView goodTv;
    @BindView(R.id.patient_evaluate_doctor_evaluate_count)
    TextView evaluateCountTv;
    @BindView(R.id.patient_evaluate_doctor_evaluate_all_tv)
    TextView allTv;
    @BindView(R.id.patient_evaluate_doctor_evaluate_all_img)
    ImageView allImg;
    @BindView(R.id.patient_evaluate_doctor_evaluate_time_tv)
    TextView timeTv;
    @BindView(R.id.patient_evaluate_doctor_evaluate_time_img)
    ImageView timeImg;
    private FragmentManager fm;
    private PatientEvaluateContentFragment allFragment;
    private PatientEvaluateContentFragment timeFragment;
    private int currentIndex;
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_patient_evaluate;
    }

    @Override
    protected void initView() {
        fm=getSupportFragmentManager();
        // Returns null on first launch. After recreation it returns the restored fragment, and
        // index() then reuses it.
        allFragment=(PatientEvaluateContentFragment) fm.findFragmentByTag("all_fragment");
        timeFragment=(PatientEvaluateContentFragment) fm.findFragmentByTag("time_fragment");
        titleTv.setText("患者评价");
        // Starts on the "all" option, which adds the all fragment when the lookup found none.
        index(0);
    }

    /**
     * Switches to option i: 0 selects "all" and any other value selects "time". It recolors both
     * arrows and labels so only the chosen one is highlighted. It then hides the other fragment,
     * and shows or first creates the chosen one, all in one transaction committed at the end.
     */
    private void index(int i ){
        FragmentTransaction ft=fm.beginTransaction();
        if (i == 0){
            timeImg.setBackground(getResources().getDrawable(R.mipmap.down_crow_grey));
            timeTv.setTextColor(getResources().getColor(R.color.color_601B1723));
            allImg.setBackground(getResources().getDrawable(R.mipmap.down_crow_nor));
            allTv.setTextColor(getResources().getColor(R.color.color_1B1723));
            if (allFragment == null){
                allFragment=new PatientEvaluateContentFragment();
                Bundle args = new Bundle();
                // The key string must equal PatientEvaluateContentFragment.STATE_KEY, because the
                // fragment reads its mode from that key.
                args.putString("state_key", PatientEvaluateContentFragment.ALL_STATE);
                allFragment.setArguments(args);
                // The tag added here is the one initView looks up, so a restored fragment is found
                // again.
                ft.add(R.id.patient_evaluate_frame_layout,allFragment,"all_fragment");
            }else {
                if (timeFragment != null && !timeFragment.isHidden()){
                    ft.hide(timeFragment);
                }
                if (allFragment.isHidden()){
                    ft.show(allFragment);
                }
            }
        }else {
            allImg.setBackground(getResources().getDrawable(R.mipmap.down_crow_grey));
            allTv.setTextColor(getResources().getColor(R.color.color_601B1723));
            timeImg.setBackground(getResources().getDrawable(R.mipmap.down_crow_nor));
            timeTv.setTextColor(getResources().getColor(R.color.color_1B1723));
            // Hides the all fragment only if it exists and is visible, so the first switch to
            // "time" also works when "all" was never built.
            if (allFragment != null && !allFragment.isHidden()){
                ft.hide(allFragment);

            }
            if (timeFragment == null){
                timeFragment=new PatientEvaluateContentFragment();
                Bundle args = new Bundle();
                args.putString("state_key", PatientEvaluateContentFragment.TIME_STATE);
                timeFragment.setArguments(args);
                ft.add(R.id.patient_evaluate_frame_layout,timeFragment,"time_fragment");
            }else {
                if (timeFragment.isHidden()){
                ft.show(timeFragment);
                }
            }
        }
        currentIndex=i;
        ft.commit();
    }

    @OnClick({R.id.iv_back,R.id.patient_evaluate_doctor_evaluate_all_ll,R.id.patient_evaluate_doctor_evaluate_time_ll})
    public void onClick(View v) {
        // Clicks that CheckDoubleClick reports as fast repeats are ignored. This keeps rapid taps
        // from running more than one fragment transaction or finish.
        if(CheckDoubleClick.isFastDoubleClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.patient_evaluate_doctor_evaluate_all_ll:
                index(0);
                break;
            case R.id.patient_evaluate_doctor_evaluate_time_ll:
                index(1);
                break;
            default:
                break;
        }
    }
}
