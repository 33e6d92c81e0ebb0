package com.velnetor.normallib.rp.ui;

import android.content.Context;

import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.rp.http.BaseCallBack;
import com.velnetor.normallib.rp.http.model.TokenModel;

/** Code sent: keeps its token for the check and blocks resending for 60 seconds. */
class SendCodeCallback extends BaseCallBack<TokenModel> {

    private final CheckAuthActivity activity;

    SendCodeCallback(CheckAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, TokenModel data) {
        activity.verifyToken = data == null ? null : data.token;
        activity.codeSent = true;
        activity.countDownTimer = activity.new CountDown(60000, 1000);
        activity.countDownTimer.start();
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
