package com.velnetor.normallib.rp.ui;

import android.content.Context;

import com.velnetor.normallib.rp.http.model.RpInfoModel;

/** Shows the loaded red packet with its first page of receivers. */
class RpDetailCallback extends ScreenCallBack<RpDetailActivity, RpInfoModel> {

    RpDetailCallback(RpDetailActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(Context context, RpInfoModel data) {
        if (data != null) {
            activity.bindRpInfo(data, false);
            activity.maxPage = data.totalPage;
        }
    }
}
