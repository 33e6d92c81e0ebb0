/*
 * Confirmation screen shown after an account is cancelled. Both the back view and the go-to-login
 * button open the login screen in a fresh task and show a toast taken from a string resource.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.doctor.contract.CancelAccountSucContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.CancelAccountSucPresenter;

public class CancelAccountSucActivity extends MVPActivityImpl<CancelAccountSucContract.Presenter> implements CancelAccountSucContract.View {


    /**
     * Called by CancelAccountActivity after it has cleared the local login data.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CancelAccountSucActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CancelAccountSucContract.Presenter createPresenter() {
        return new CancelAccountSucPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("注销成功");

    }

    /**
     * 跳转到登录界面
     */
    private void jumpToLogin() {

        Intent intent = new Intent(this, QYLoginActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every activity in the task, this one included,
        // so pressing back on the login screen cannot reach the cancelled account's screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ToastUtil.showToast(this, R.string.text_account_force_logout);
        startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.tv_go_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back view also goes to login rather than to the previous screen.
            case R.id.iv_back:
            case R.id.tv_go_login:
                jumpToLogin();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_cancel_account_suc;
    }
}
