package com.velnetor.normallib.rp.ui;

import android.content.Context;

import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.rp.http.BaseCallBack;
import com.velnetor.normallib.rp.http.model.RpInfoModel;

/** Shows the loaded red packet with its first page of receivers. */
class RpDetailCallback extends BaseCallBack<RpInfoModel> {

    private final RpDetailActivity activity;

    RpDetailCallback(RpDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, RpInfoModel data) {
        if (data != null) {
            activity.bindRpInfo(data, false);
            activity.maxPage = data.totalPage;
        }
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
