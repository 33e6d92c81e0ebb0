/*
 * Puts the wallet summary into MyWalletActivity's views and state, and saves whether frozen
 * records exist. A null answer changes nothing on screen.
 */
package com.velnetor.normallib.wallet.ui;

import android.view.View;

import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.SpUtils;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.wallet.http.HttpCallback;
import com.velnetor.normallib.wallet.http.model.WalletInfo;

/** Fills the wallet page with the balance, the frozen amount and the number of bound cards. */
class MyWalletInfoCallback extends HttpCallback<WalletInfo> {

    private final MyWalletActivity activity;

    MyWalletInfoCallback(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(WalletInfo info) {
        if (info == null) {
            return;
        }
        activity.changeText.setText(StringUtil.formatMoney(info.balance));
        activity.freezeText.setText(StringUtil.formatMoney(info.freezeAmount));
        // The frozen row shows only when the amount parses above zero; "0.00" hides it and "12.50"
        // shows it.
        activity.freezeLayout.setVisibility(StringUtil.toDouble(info.freezeAmount) > 0 ? View.VISIBLE : View.GONE);
        activity.cardNumText.setText(info.cardCount + "张");
        // The service's quick-redeem flag (1 or 0) becomes the activity's selected index.
        activity.selectedIndex = info.isSupportQuickRedeem;
        // Saved under the key "freezeExist", so the flag outlives this screen.
        SpUtils.getInstance().putBoolean(activity, "freezeExist", info.freezeExist);
    }

    @Override
    public void onFailure(String code, String msg) {
        ToastUtil.showToast(activity, msg);
    }

    @Override
    public void onFinish() {
        LoadingDialog.getInstance().dismissLoading();
    }
}
