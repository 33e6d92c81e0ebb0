/*
 * Called by the password sheet once a password is entered, and pays the recharge order fixed when
 * the listener was made. It sends the order id and password with the shared BaseActivity user id
 * and token. Success closes the sheet and then the recharge screen; failure clears the sheet's
 * digits and leaves it open for another try.
 */
package com.velnetor.normallib.wallet.ui;

import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.wallet.fragment.PasswordInputFragment;
import com.velnetor.normallib.wallet.http.HttpCallback;
import com.velnetor.normallib.wallet.http.WalletApi;

/** Pays the recharge order with the password typed into the sheet. */
class RechargePwdListener implements PasswordInputFragment.PasswordListener {

    private final RechargeActivity activity;
    /**
     * Fixed per listener, so each opened order needs its own listener.
     */
    private final String orderId;

    RechargePwdListener(RechargeActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onPasswordEntered(final PasswordInputFragment fragment, String password) {
        LoadingDialog.getInstance().showLoading(activity, "", activity);
        WalletApi.confirmRecharge(activity, BaseActivity.userId, BaseActivity.thirdToken, orderId, password,
                new HttpCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // The sheet is dismissed even if the activity has already saved its state,
                        // and before the activity finishes, so it is not left behind.
                        fragment.dismissAllowingStateLoss();
                        ToastUtil.showToast(activity, "充值成功");
                        activity.finish();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // The sheet stays open and emptied, so the user can retype the password
                        // for the same order.
                        fragment.clearPassword();
                        ToastUtil.showToast(activity, msg);
                    }

                    @Override
                    public void onFinish() {
                        LoadingDialog.getInstance().dismissLoading();
                    }
                });
    }
}
