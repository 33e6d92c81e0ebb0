package com.velnetor.normallib.rp.ui;

import com.velnetor.normallib.rp.widget.SmsCodeDialog;

/** Hands the typed SMS code to the screen for checking, or asks for a new code. */
class SmsDialogListener implements SmsCodeDialog.OnInputListener {

    private final AddCardFirsstActivity activity;

    SmsDialogListener(AddCardFirsstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputFinished(String code) {
        AddCardFirsstActivity.onVerifyCodeEntered(activity, code);
    }

    @Override
    public void onResend() {
        activity.requestSmsCode();
    }
}
