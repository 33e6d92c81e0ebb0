package com.velnetor.normallib.rp.ui;

import android.content.Context;

import com.velnetor.normallib.base.utils.ToastUtil;

/** Pay password set: says so and closes the screen; a refusal shows the service's message. */
class SubmitIdentityCallback extends ScreenCallBack<SettingPswdActivity, Object> {

    SubmitIdentityCallback(SettingPswdActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(Context context, Object data) {
        ToastUtil.showToast(activity, "支付密码设置成功");
        activity.finish();
    }
}
