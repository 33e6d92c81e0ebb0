/*
 * Security settings screen with three entries: set, get back and change the pay password. initData
 * shows a loading dialog and requests the security status with userId and thirdToken;
 * refreshStatus repeats that request without a dialog. Clicks read payPwdState, identityState and
 * hasAuth to choose the next screen; their defaults are 0 and false.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.view.TitleBar;
import com.velnetor.normallib.wallet.http.WalletApi;

public class SecureSettingActivity extends BaseActivity {

    RelativeLayout setPwdLayout, getPwdLayout, updatePwdLayout;

    /**
     * Read in onClick: if either this or identityState equals 1, setting a password opens
     * SetPayPwdActivity directly; otherwise identity authentication opens first.
     */
    int payPwdState;

    int identityState;

    boolean hasAuth = false;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SecureSettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_secure_setting;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.titleBar);
        setPwdLayout = findViewById(R.id.rl_set_pwd);
        getPwdLayout = findViewById(R.id.rl_get_pwd);
        updatePwdLayout = findViewById(R.id.rl_update_pwd);
    }

    @Override
    public void initListeners() {
        titleBar.getIvBack().setOnClickListener(this);

        setPwdLayout.setOnClickListener(this);
        getPwdLayout.setOnClickListener(this);
        updatePwdLayout.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        titleBar.setTitle("安全设置");
        LoadingDialog.getInstance().showLoading(this, "加载中...");
        requestStatus();
    }

    /**
     * Public so other code can fetch the status again; unlike initData, it shows no loading
     * dialog.
     */
    public void refreshStatus() {
        requestStatus();
    }

    private void requestStatus() {
        WalletApi.getSecureInfo(activity, userId, thirdToken, new SecureStatusCallback(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.rl_update_pwd) {
            // Passes 2 as the source key to the password check screen.
            PwdCheckActivity.start(this, 2);
        } else if (v.getId() == R.id.rl_get_pwd) {
            openGetPwd();
        } else if (v.getId() == R.id.rl_set_pwd) {
            if (payPwdState == 1 || identityState == 1) {
                SetPayPwdActivity.start(this, 2);
            } else {
                IdentityAuthenActivity.start(this, 2);
            }
        }
    }

    private void openGetPwd() {
        // Passes hasAuth as it stands, which is false unless something has set it.
        GetPwdActivity.start(this, hasAuth);
    }

}
