package com.velnetor.normallib.rp.ui;

import com.velnetor.normallib.rp.widget.SmsCodeDialog;

/** Hands the typed SMS code to the screen for checking, or asks for a new code. */
class SecondSmsDialogListener implements SmsCodeDialog.OnInputListener {

    private final AddCardSecondActivity activity;

    SecondSmsDialogListener(AddCardSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputFinished(String code) {
        AddCardSecondActivity.onVerifyCodeEntered(activity, code);
    }

    @Override
    public void onResend() {
        activity.requestSmsCode();
    }
}
