/*
 * Stores the pay-password and identity state on SecureSettingActivity when the service answers.
 * hasAuth is derived from the identity state, so only 1 counts as verified. A null answer keeps
 * the previous values.
 */
package com.velnetor.normallib.wallet.ui;

import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.wallet.http.HttpCallback;
import com.velnetor.normallib.wallet.http.model.SecureInfo;

/** Keeps the pay-password and identity state the security links depend on. */
class SecureStatusCallback extends HttpCallback<SecureInfo> {

    private final SecureSettingActivity activity;

    SecureStatusCallback(SecureSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SecureInfo info) {
        if (info != null) {
            activity.payPwdState = info.payPwdState;
            activity.identityState = info.identityState;
            // For example, an identity state of 1 gives true and 0 gives false.
            activity.hasAuth = info.identityState == 1;
        }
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
