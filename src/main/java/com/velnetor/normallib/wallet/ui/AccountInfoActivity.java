/*
 * Shows the account's user id at once, then asks the wallet service for the security state and
 * fills in the identity and pay-password labels when it answers. The loading spinner shown before
 * the request is closed in onFinish. The back arrow closes the screen.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.TitleBar;
import com.velnetor.normallib.wallet.http.HttpCallback;
import com.velnetor.normallib.wallet.http.WalletApi;
import com.velnetor.normallib.wallet.http.model.SecureInfo;

/** 账户信息: the wallet's owner and whether identity and pay password are set up. */
public class AccountInfoActivity extends BaseActivity {

    private TextView accountText;
    private TextView identityText;
    private TextView payPwdText;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AccountInfoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_account_info;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.titleBar);
        accountText = findViewById(R.id.tv_account);
        identityText = findViewById(R.id.tv_identity_state);
        payPwdText = findViewById(R.id.tv_pay_pwd_state);
    }

    @Override
    public void initListeners() {
        titleBar.getIvBack().setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        // The user id is already known locally, so it is shown before the request and does not
        // depend on it.
        titleBar.setTitle("账户信息");
        accountText.setText(userId);
        LoadingDialog.getInstance().showLoading(this, "加载中...", this);
        WalletApi.getSecureInfo(this, userId, thirdToken, new HttpCallback<SecureInfo>() {
            @Override
            public void onSuccess(SecureInfo info) {
                // A null answer is treated like state 0, so both labels fall back to the "not
                // done" text rather than failing. Only a state of exactly 1 counts as done.
                identityText.setText(info != null && info.identityState == 1 ? "已实名" : "未实名");
                payPwdText.setText(info != null && info.payPwdState == 1 ? "已设置" : "未设置");
            }

            @Override
            public void onFailure(String code, String msg) {
                // On failure the labels keep whatever the layout gave them and only the service's
                // message is shown.
                ToastUtil.showToast(AccountInfoActivity.this, msg);
            }

            @Override
            public void onFinish() {
                LoadingDialog.getInstance().dismissLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
