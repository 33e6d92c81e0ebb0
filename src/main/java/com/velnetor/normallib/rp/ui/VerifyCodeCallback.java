package com.velnetor.normallib.rp.ui;

import android.content.Context;

import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.rp.http.BaseCallBack;
import com.velnetor.normallib.rp.http.model.TokenModel;

/** Code accepted: its token lets a new pay password be set. */
class VerifyCodeCallback extends BaseCallBack<TokenModel> {

    private final CheckAuthActivity activity;

    VerifyCodeCallback(CheckAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, TokenModel data) {
        ResetPwdActivity.start(activity, data == null ? null : data.token);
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
