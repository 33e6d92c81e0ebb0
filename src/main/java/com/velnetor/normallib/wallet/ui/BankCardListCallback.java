/*
 * Fills the supported-banks list of SupportBankCardActivity from the service's answer, writing
 * straight into that activity's list and adapter. The old entries are cleared before adding, so
 * repeated loads never duplicate rows.
 */
package com.velnetor.normallib.wallet.ui;

import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.wallet.http.HttpCallback;
import com.velnetor.normallib.wallet.http.model.BankCardInfo;

import java.util.List;

/** Shows the banks the service supports. */
class BankCardListCallback extends HttpCallback<List<BankCardInfo>> {

    private final SupportBankCardActivity activity;

    BankCardListCallback(SupportBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<BankCardInfo> banks) {
        activity.bankCards.clear();
        // A null answer leaves the list empty rather than failing, and the adapter is still told
        // to redraw.
        if (banks != null) {
            activity.bankCards.addAll(banks);
        }
        activity.adapter.notifyDataSetChanged();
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
