package com.velnetor.normallib.wallet.ui;

import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.wallet.http.HttpCallback;
import com.velnetor.normallib.wallet.http.model.RpDetailInfo;

/** One page of a red packet's detail: shown, and the next page becomes the one to ask for. */
class RpDetailCallback extends HttpCallback<RpDetailInfo> {

    private final RpDetailActivity activity;

    RpDetailCallback(RpDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RpDetailInfo info) {
        if (info != null) {
            activity.page++;
            activity.bindRecord(info);
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        ToastUtil.showToast(activity, msg);
    }

    @Override
    public void onFinish() {
        activity.isLoading = false;
        LoadingDialog.getInstance().dismissLoading();
    }
}
