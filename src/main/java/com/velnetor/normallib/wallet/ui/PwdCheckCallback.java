/*
 * Handles the old-password check for PwdCheckActivity. A pass opens SetPayPwdActivity with fromKey
 * 3 and the returned token, then closes this screen. A failure clears the entered digits so they
 * can be typed again.
 */
package com.velnetor.normallib.wallet.ui;

import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.wallet.http.HttpCallback;
import com.velnetor.normallib.wallet.http.model.TokenResult;

/** The old password passed: the new-password form opens with the token the check returned. */
class PwdCheckCallback extends HttpCallback<TokenResult> {

    private final PwdCheckActivity activity;

    PwdCheckCallback(PwdCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TokenResult result) {
        // A null answer still opens the next form, only with a null token.
        SetPayPwdActivity.startWithToken(activity, 3, result == null ? null : result.valiToken);
        activity.finish();
    }

    @Override
    public void onFailure(String code, String msg) {
        // Clearing the grid lets the user type six new digits, which runs checkPassword again
        // through PwdChangedListener.onMaxLength.
        activity.passwordView.clearPassword();
        ToastUtil.showToast(activity, msg);
    }

    @Override
    public void onFinish() {
        LoadingDialog.getInstance().dismissLoading();
    }
}
