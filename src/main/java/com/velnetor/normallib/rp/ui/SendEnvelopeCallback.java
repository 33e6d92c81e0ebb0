package com.velnetor.normallib.rp.ui;

import android.content.Context;

import com.velnetor.normallib.rp.http.model.SendEnvelopeModel;

/** The packet and its order were created: go on to pay for it (a single packet is type 2, count 1). */
class SendEnvelopeCallback extends ScreenCallBack<SendSingleEnvelopesActivity, SendEnvelopeModel> {

    SendEnvelopeCallback(SendSingleEnvelopesActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(Context context, SendEnvelopeModel bean) {
        String message = activity.messageEdit.getText().toString().trim();
        activity.startPayActivity(bean, message, bean.amount, 2, "1", bean.pwdStatus == 1);
    }
}
