package com.velnetor.normallib.rp.ui;

import android.content.Context;

import com.velnetor.normallib.rp.http.model.TokenModel;

/** Identity matched: the token it returns lets a new pay password be set. */
class CheckUserInfoCallback extends ScreenCallBack<CheckUserInfoActivity, TokenModel> {

    CheckUserInfoCallback(CheckUserInfoActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(Context context, TokenModel data) {
        ResetPwdActivity.start(activity, data == null ? null : data.token);
        activity.finish();
    }
}
