/*
 * Reports the real-name check result for IdentityAuthenActivity. On success it names the person in
 * a toast and closes the screen; on failure the screen stays open and shows the service's message.
 */
package com.velnetor.normallib.wallet.ui;

import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.wallet.http.HttpCallback;

/** The real-name check passed; the screen closes. */
class IdentityCallback extends HttpCallback<Object> {

    private final IdentityAuthenActivity activity;
    private final String name;
    private final String idCard;

    IdentityCallback(IdentityAuthenActivity activity, String name, String idCard) {
        this.activity = activity;
        this.name = name;
        this.idCard = idCard;
    }

    @Override
    public void onSuccess(Object data) {
        // The name given when the request was made is shown, not a value from the service's
        // answer.
        ToastUtil.showToast(activity, "实名认证成功：" + name);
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
