/*
 * Handles a passed identity step, whether name and ID number or SMS code. It opens
 * SetPayPwdActivity with fromKey 6 and the returned token, then closes the current screen.
 * NameIdCardCallback and VerifyCodeCallback use it unchanged.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;

import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.wallet.http.HttpCallback;
import com.velnetor.normallib.wallet.http.model.TokenResult;

/** An identity check passed: the new-password form opens (fromKey 6) with the returned token. */
class TokenStepCallback extends HttpCallback<TokenResult> {

    private final Activity activity;

    TokenStepCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TokenResult result) {
        // The key 6 sets this path apart from the old-password path, which passes 3.
        SetPayPwdActivity.startWithToken(activity, 6, result == null ? null : result.valiToken);
        // Finishing after the start means going back from the new form skips the finished check.
        activity.finish();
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
