package com.velnetor.normallib.rp.ui;

import android.app.Activity;
import android.content.Context;

import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.rp.http.BaseCallBack;

/** A request's answer for the screen that sent it: a refusal is shown there, and its loading dialog closes either way. */
abstract class ScreenCallBack<A extends Activity, T> extends BaseCallBack<T> {

    final A activity;

    ScreenCallBack(A activity) {
        this.activity = activity;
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
