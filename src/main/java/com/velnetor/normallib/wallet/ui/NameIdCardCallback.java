package com.velnetor.normallib.wallet.ui;

/** Name and ID number matched the verified identity. */
class NameIdCardCallback extends TokenStepCallback {
    NameIdCardCallback(GetPwdActivity activity) {
        super(activity);
    }
}
