/*
 * Handles opening a recharge order for RechargeActivity. On success the activity's password sheet
 * opens for the returned order id; on failure only the message is shown and no sheet opens.
 */
package com.velnetor.normallib.wallet.ui;

import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.wallet.http.HttpCallback;
import com.velnetor.normallib.wallet.http.model.TokenResult;

/** The recharge order was opened: the pay-password sheet asks for the password to pay it. */
class RechargeCallback extends HttpCallback<TokenResult> {

    private final RechargeActivity activity;

    RechargeCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TokenResult result) {
        // A null answer still opens the sheet, with a null order id.
        activity.showPasswordDialog(result == null ? null : result.orderId);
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
