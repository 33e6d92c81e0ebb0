package com.velnetor.normallib.wallet.ui;

/** The first pay password was set. */
class SetPwdCallback extends PwdResultCallback {
    SetPwdCallback(SetPayPwdActivity activity) {
        super(activity, "支付密码设置成功");
    }
}
