/*
 * Hosts the grab-order area: it sets the title, wires the back button and places a
 * DoctorQuickContentFragment, which loads and shows the orders, into fragment_container.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp2.view.QyActivityImpl;

public class DoctorQuickActivity extends QyActivityImpl {

    @BindView(R.id.tv_title)
    TextView titleText;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_doctor_quick;
    }

    @Override
    protected void initView() {
        titleText.setText("抢单专区");
        //返回
        setupBackBtn();
        // replace, unlike add, removes any fragment already in the container, so the container
        // holds one content fragment.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, DoctorQuickContentFragment.newInstance());
        transaction.commit();
    }
}
