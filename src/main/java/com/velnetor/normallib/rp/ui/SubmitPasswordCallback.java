package com.velnetor.normallib.rp.ui;

/** Pay password set: answered as for the identity-and-password request. */
class SubmitPasswordCallback extends SubmitIdentityCallback {

    SubmitPasswordCallback(SettingPswdActivity activity) {
        super(activity);
    }
}
