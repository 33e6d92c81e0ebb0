package com.velnetor.normallib.rp.ui;

/** Pay password set: answered as for the identity-and-password request. */
class UpdatePasswordCallback extends SubmitIdentityCallback {

    UpdatePasswordCallback(SettingPswdActivity activity) {
        super(activity);
    }
}
