package com.velnetor.normallib.rp.ui;

import android.content.Context;

import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.rp.http.BaseCallBack;

/** Pay password set: says so and closes the screen; a refusal shows the service's message. */
class SubmitIdentityCallback extends BaseCallBack<Object> {

    private final SettingPswdActivity activity;

    SubmitIdentityCallback(SettingPswdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, Object data) {
        ToastUtil.showToast(activity, "支付密码设置成功");
        activity.finish();
    }

    @Override
    public void onFailure(Context context, int retCode, String retMsg) {
        ToastUtil.showToast(activity, retMsg);
    }

    @Override
    public void onFinish(Context context) {
        LoadingDialog.getInstance().dismissLoading(activity);
    }
}
