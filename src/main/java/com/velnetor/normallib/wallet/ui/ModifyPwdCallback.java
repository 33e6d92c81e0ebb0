package com.velnetor.normallib.wallet.ui;

/** The pay password was changed. */
class ModifyPwdCallback extends PwdResultCallback {
    ModifyPwdCallback(SetPayPwdActivity activity) {
        super(activity, "支付密码修改成功");
    }
}
