package com.velnetor.normallib.rp.ui;

import android.content.Context;

import com.velnetor.normallib.rp.net.model.BindCardInfo;

/** The bank sent a code: keeps the binding and asks for the code. */
class SecondSmsRequestCallback extends ScreenCallBack<AddCardSecondActivity, BindCardInfo> {

    SecondSmsRequestCallback(AddCardSecondActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(Context context, BindCardInfo data) {
        activity.bindCardInfo = data;
        if (!activity.smsDialog.isShowing()) {
            activity.smsDialog.show();
        }
    }
}
