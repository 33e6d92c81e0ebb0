/*
 * Handles the send-SMS-code request for GetPwdActivity. On success the returned request code is
 * stored on the activity for the later check and a toast confirms the send; on failure only the
 * message is shown.
 */
package com.velnetor.normallib.wallet.ui;

import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.wallet.http.HttpCallback;
import com.velnetor.normallib.wallet.http.model.TokenResult;

/** The SMS code was sent: keeps its request code for the check. */
class SendCodeCallback extends HttpCallback<TokenResult> {

    private final GetPwdActivity activity;

    SendCodeCallback(GetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TokenResult result) {
        // A null answer stores null, which replaces any request code kept from an earlier send.
        activity.requestCode = result == null ? null : result.requestCode;
        ToastUtil.showToast(activity, "验证码已发送");
    }

    @Override
    public void onFailure(String code, String msg) {
        ToastUtil.showToast(activity, msg);
    }

    @Override
    public void onFinish() {
        LoadingDialog.getInstance().dismissLoading();
    }
}
