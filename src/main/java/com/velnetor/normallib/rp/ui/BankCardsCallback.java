package com.velnetor.normallib.rp.ui;

import android.content.Context;
import android.view.View;

import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.rp.http.BaseCallBack;
import com.velnetor.normallib.rp.net.model.BankListResult;

/** Lists the supported banks; a failure shows the message and the refresh link. */
class BankCardsCallback extends BaseCallBack<BankListResult> {

    private final BankCardListActivity activity;

    BankCardsCallback(BankCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, BankListResult result) {
        activity.refreshView.setVisibility(View.GONE);
        activity.bankCards = result == null ? null : result.banks;
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Context context, int retCode, String retMsg) {
        activity.refreshView.setVisibility(View.VISIBLE);
        ToastUtil.showToast(activity, retMsg);
    }

    @Override
    public void onFinish(Context context) {
        LoadingDialog.getInstance().dismissLoading(activity);
    }
}
