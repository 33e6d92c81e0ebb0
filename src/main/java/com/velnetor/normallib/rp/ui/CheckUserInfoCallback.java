package com.velnetor.normallib.rp.ui;

import android.content.Context;

import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.rp.http.BaseCallBack;
import com.velnetor.normallib.rp.http.model.TokenModel;

/** Identity matched: the token it returns lets a new pay password be set. */
class CheckUserInfoCallback extends BaseCallBack<TokenModel> {

    private final CheckUserInfoActivity activity;

    CheckUserInfoCallback(CheckUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, TokenModel data) {
        ResetPwdActivity.start(activity, data == null ? null : data.token);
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
