package com.velnetor.normallib.wallet.ui;

import com.velnetor.normallib.base.view.passwordview.GridPasswordView;

/** Checks the password as soon as its sixth digit is typed. */
class PwdChangedListener implements GridPasswordView.OnPasswordChangedListener {

    private final PwdCheckActivity activity;

    PwdChangedListener(PwdCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String psw) {
    }

    @Override
    public void onMaxLength(String psw) {
        activity.checkPassword();
    }
}
