/*
 * Applies the send-config answer to the single red-packet screen. A parseable maxAmount replaces
 * the screen's limit, and the amount already typed is checked again against it. A refusal is shown
 * as a toast.
 */
package com.velnetor.normallib.rp.ui;

import android.content.Context;

import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.rp.http.BaseCallBack;
import com.velnetor.normallib.rp.http.model.SendConfigModel;

/** Takes the service's largest red-packet amount as the screen's limit and checks the amount again. */
class SendConfigCallback extends BaseCallBack<SendConfigModel> {

    private final SendSingleEnvelopesActivity activity;

    SendConfigCallback(SendSingleEnvelopesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, SendConfigModel config) {
        // If the config is missing or StringUtil rejects its amount, the screen keeps the limit it
        // already has.
        if (config != null && StringUtil.isValidAmount(config.maxAmount)) {
            activity.maxAmount = StringUtil.toDouble(config.maxAmount);
            activity.checkAmount();
        }
    }

    @Override
    public void onFailure(Context context, int retCode, String retMsg) {
        ToastUtil.showToast(activity, retMsg);
    }
}
