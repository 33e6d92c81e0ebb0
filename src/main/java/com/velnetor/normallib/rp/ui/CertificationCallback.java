package com.velnetor.normallib.rp.ui;

import android.content.Context;

import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.rp.http.model.TokenModel;

/** Identity recorded: the next step is the pay password (identity done, so only the password is asked). */
class CertificationCallback extends ScreenCallBack<CertificationActivity, TokenModel> {

    CertificationCallback(CertificationActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(Context context, TokenModel data) {
        ToastUtil.showToast(activity, "实名认证成功");
        SettingPswdActivity.start(activity, 1, 0);
        activity.finish();
    }
}
