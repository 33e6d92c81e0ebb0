package com.velnetor.normallib.rp.ui;

import android.app.Activity;
import android.content.Context;

import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.rp.http.BaseCallBack;

/** Card bound: closes the code dialog and this step with RESULT_OK, which closes the card-number step too. */
class SecondVerifyCallback extends BaseCallBack<Object> {

    private final AddCardSecondActivity activity;

    SecondVerifyCallback(AddCardSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, Object data) {
        ToastUtil.showToast(activity, "银行卡绑定成功");
        activity.smsDialog.dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(Context context, int retCode, String retMsg) {
        ToastUtil.showToast(activity, retMsg);
    }

    @Override
    public void onFinish(Context context) {
        LoadingDialog.getInstance().dismissLoading(activity);
    }
}
