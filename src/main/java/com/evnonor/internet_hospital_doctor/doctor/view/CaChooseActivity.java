/*
 * Screen that shows the doctor's name and card number and offers to start CA real-name
 * verification. Back and cancel simply close it. The verify button opens the certification web
 * page and then closes this screen, so returning from that page skips it.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.CertifyWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp2.view.QyActivityImpl;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;

/**
 * 类描述： ca选择页面
 */
public class CaChooseActivity extends QyActivityImpl {

    @BindView(R.id.doctor_name)
    TextView doctorName;
    @BindView(R.id.doctor_id)
    TextView doctorId;
    @BindView(R.id.tv_title)
    TextView title;

    @Override
    protected void initView() {
        // Labels are filled from UserManager: the name through its singleton, the card number
        // through a static getter.
        super.initView();
        doctorName.setText(UserManager.get().getDoctorName());
        doctorId.setText(UserManager.getDoctorCard());
        title.setText("CA实名验证");
    }

    @OnClick({R.id.tv_to_face, R.id.tv_to_cancel, R.id.iv_back})
    public void onClick(View view) {
        //防止重复点击
        if (CheckDoubleClick.isFastDoubleClick()) {
            // A second tap that comes too soon is dropped before any branch runs.
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_to_cancel:
                finish();
                break;
            case R.id.tv_to_face:
                //跳转到认证页面
                startToActivity(new Intent(CaChooseActivity.this, CertifyWebViewActivity.class));
                // Finishing right after starting the next page keeps this screen off the back
                // stack.
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_ca_choose;
    }
}
