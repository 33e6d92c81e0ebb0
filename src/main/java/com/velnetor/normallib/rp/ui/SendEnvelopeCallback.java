package com.velnetor.normallib.rp.ui;

import android.content.Context;

import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.rp.http.BaseCallBack;
import com.velnetor.normallib.rp.http.model.SendEnvelopeModel;

/** The packet and its order were created: go on to pay for it (a single packet is type 2, count 1). */
class SendEnvelopeCallback extends BaseCallBack<SendEnvelopeModel> {

    private final SendSingleEnvelopesActivity activity;

    SendEnvelopeCallback(SendSingleEnvelopesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, SendEnvelopeModel bean) {
        String message = activity.messageEdit.getText().toString().trim();
        activity.startPayActivity(bean, message, bean.amount, 2, "1", bean.pwdStatus == 1);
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
