package com.velnetor.normallib.rp.ui;

import android.content.Context;

import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.rp.http.BaseCallBack;
import com.velnetor.normallib.rp.net.model.BindCardInfo;

/** The bank sent a code: keeps the binding and asks for the code. */
class SmsRequestCallback extends BaseCallBack<BindCardInfo> {

    private final AddCardFirsstActivity activity;

    SmsRequestCallback(AddCardFirsstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, BindCardInfo data) {
        activity.presenter = data;
        if (!activity.smsDialog.isShowing()) {
            activity.smsDialog.show();
        }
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
