package com.velnetor.normallib.rp.ui;

import android.content.Context;

import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.rp.http.BaseCallBack;
import com.velnetor.normallib.rp.http.model.TokenModel;

/** Identity recorded: the next step is the pay password (identity done, so only the password is asked). */
class CertificationCallback extends BaseCallBack<TokenModel> {

    private final CertificationActivity activity;

    CertificationCallback(CertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, TokenModel data) {
        ToastUtil.showToast(activity, "实名认证成功");
        SettingPswdActivity.start(activity, 1, 0);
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
