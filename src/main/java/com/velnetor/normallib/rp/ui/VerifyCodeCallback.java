package com.velnetor.normallib.rp.ui;

import android.content.Context;

import com.velnetor.normallib.rp.http.model.TokenModel;

/** Code accepted: its token lets a new pay password be set. */
class VerifyCodeCallback extends ScreenCallBack<CheckAuthActivity, TokenModel> {

    VerifyCodeCallback(CheckAuthActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(Context context, TokenModel data) {
        ResetPwdActivity.start(activity, data == null ? null : data.token);
    }
}
