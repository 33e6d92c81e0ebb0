package com.evnonor.internet_hospital_doctor;

import android.content.Intent;
import android.os.Bundle;

import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.NotificationJumpManager;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.global.ActivityRoute;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.util.LoginUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.WelcomeContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.WelcomePresenter;
import com.evnonor.internet_hospital_doctor.doctor.view.GuideActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.NoLoginMainActivity;

import java.util.Map;

/**
 * Launch screen. Before the privacy terms are accepted it opens the visitor home; afterwards a
 * saved login signs in again through the user center (then opens the page of a tapped push, if
 * any), and anyone else goes to the guide screen.
 */
public class WelcomeActivity extends MVPActivityImpl<WelcomePresenter> implements WelcomeContract.View {

    @Override
    protected WelcomePresenter createPresenter() {
        return new WelcomePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Marks that this process passed the launch screen, so other screens need no restart.
        App.flag = 0;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        if (SharedPreUtil.getBoolean(this, "isFirstTimeEnterTag", true)) {
            startToActivity(new Intent(this, NoLoginMainActivity.class));
            finish();
            return;
        }
        mPresenter.getAd();
        if (UserManager.get().getAutoLogin() && !UserManager.get().tokenIsInvalid()) {
            mPresenter.login();
        } else {
            autoLoginError();
        }
    }

    @Override
    public void autoLoginError() {
        hideLoadingTextDialog();
        startToActivity(new Intent(this, GuideActivity.class));
        finish();
    }

    @Override
    public void handleUserInfo(ResUserCenter.DataBean data) {
        hideLoadingTextDialog();
        LoginUtils.loginSucceed(this, data.getProfession(), data.isIs_qualification(), "");
        // A tapped push notification started the app: open the page it names over the home screen.
        Map<String, Object> jump = NotificationJumpManager.get().getJumpInfoParams();
        if (jump != null) {
            NotificationJumpManager.get().setJumpInfoParams(null);
            ActivityRoute.goByDataBean(this, jump);
        }
    }
}
