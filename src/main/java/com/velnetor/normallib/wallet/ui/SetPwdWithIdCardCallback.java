package com.velnetor.normallib.wallet.ui;

import com.velnetor.normallib.base.manager.ActivityManager2;

/** Identity and first pay password were saved together; the identity screen closes too. */
class SetPwdWithIdCardCallback extends PwdResultCallback {
    SetPwdWithIdCardCallback(SetPayPwdActivity activity) {
        super(activity, "支付密码设置成功");
    }

    @Override
    public void onSuccess(Object data) {
        IdentityAuthenActivity identity = ActivityManager2.getInstance().getActivity(IdentityAuthenActivity.class);
        if (identity != null) {
            identity.finish();
        }
        super.onSuccess(data);
    }
}
