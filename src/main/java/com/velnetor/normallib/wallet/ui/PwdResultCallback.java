package com.velnetor.normallib.wallet.ui;

import android.app.Activity;

import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.wallet.http.HttpCallback;

/**
 * Ends a pay-password form: on success tells the user and closes the form, on refusal shows the
 * service's reason and leaves the form open.
 */
class PwdResultCallback extends HttpCallback<Object> {

    private final Activity activity;
    private final String successText;

    PwdResultCallback(Activity activity, String successText) {
        this.activity = activity;
        this.successText = successText;
    }

    @Override
    public void onSuccess(Object data) {
        ToastUtil.showToast(activity, successText);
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
