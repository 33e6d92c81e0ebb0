/*
 * Hosts a ConsultFragment for web pages and picks the screen title and the fragment's "load_url"
 * argument from the launching Intent. Without the HAS_ARGUMENT extra the title is the consultation
 * platform and the fragment gets no arguments. With the extra, a "url" extra is appended to
 * App.getH5BaseUrl(); if that extra is missing, a fixed my-answers route is used instead. The back
 * icon and the system back key both go through checkBack, which closes the activity only when the
 * fragment's canGoBack() returns false.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.mvp2.view.QyActivityImpl;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.doctor.adapter.ConsultFragment;

public class DoctorMyAnswerActivity extends QyActivityImpl {
    public static final String HAS_ARGUMENT = "has_argument";

    @BindView(R.id.tv_title)
    TextView titleText;

    private ConsultFragment consultFragment;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_doctor_my_answer;
    }

    public void setTitleText(String title) {
        this.titleText.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Created here before the transaction, so checkBack can use it once initView has run.
        consultFragment = new ConsultFragment();
        boolean hasArgument = getIntent().getBooleanExtra(HAS_ARGUMENT, false);
        if (!hasArgument) {
            titleText.setText("咨询平台");
        } else {
            Bundle bundle = new Bundle();
            // The "url" extra is only read when HAS_ARGUMENT is true; otherwise it is ignored.
            if (getIntent()!=null&&getIntent().getStringExtra("url")!=null){
                titleText.setText("问题详情");
                String url = getIntent().getStringExtra("url");
                // The URL is plain concatenation: base URL B and extra "x" give "Bx" with no
                // separator added, so the extra must carry any leading "#/" or "/".
                bundle.putString("load_url", App.getH5BaseUrl()+url);
            }else {
                titleText.setText("我的回答");
                String url = "#/doctorApp/pages/question/myAnswer";
                bundle.putString("load_url", App.getH5BaseUrl() + url);
            }
            consultFragment.setArguments(bundle);
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction t = fm.beginTransaction();
        // replace swaps out any fragment already in the container instead of stacking a second
        // one.
        t.replace(R.id.fragment_container, consultFragment);
        t.commit();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // A second tap inside the CheckDoubleClick window is dropped.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        int i = view.getId();
        if (i == R.id.iv_back) {
            checkBack();
        }
    }

    @Override
    public void onBackPressed() {
        checkBack();
    }

    private void checkBack() {
        // When canGoBack() returns true the activity stays open; only false closes it.
        if (!consultFragment.canGoBack()) {
            finish();
        }
    }
}
