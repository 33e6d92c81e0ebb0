package com.velnetor.normallib.wallet.ui;

/** The SMS code sent to the bound card's phone was right. */
class VerifyCodeCallback extends TokenStepCallback {
    VerifyCodeCallback(GetPwdActivity activity) {
        super(activity);
    }
}
