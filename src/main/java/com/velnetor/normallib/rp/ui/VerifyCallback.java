package com.velnetor.normallib.rp.ui;

import android.app.Activity;
import android.content.Context;

import com.velnetor.normallib.base.utils.ToastUtil;

/** Card bound: closes the code dialog and this step with RESULT_OK, which closes the card-number step too. */
class VerifyCallback extends ScreenCallBack<AddCardFirsstActivity, Object> {

    VerifyCallback(AddCardFirsstActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(Context context, Object data) {
        ToastUtil.showToast(activity, "银行卡绑定成功");
        activity.smsDialog.dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
