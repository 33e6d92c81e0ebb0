package com.velnetor.normallib.rp.ui;

import android.content.Context;

import com.velnetor.normallib.rp.http.model.TokenModel;

/** Code sent: keeps its token for the check and blocks resending for 60 seconds. */
class SendCodeCallback extends ScreenCallBack<CheckAuthActivity, TokenModel> {

    SendCodeCallback(CheckAuthActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(Context context, TokenModel data) {
        activity.verifyToken = data == null ? null : data.token;
        activity.codeSent = true;
        activity.countDownTimer = activity.new CountDown(60000, 1000);
        activity.countDownTimer.start();
    }
}
