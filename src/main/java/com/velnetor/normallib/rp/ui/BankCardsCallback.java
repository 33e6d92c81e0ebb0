/*
 * Fills the bank-list screen from the loaded banks, or shows its refresh view and the toast on
 * failure; the loading dialog closes through the parent's onFinish.
 */
package com.velnetor.normallib.rp.ui;

import android.content.Context;
import android.view.View;

import com.velnetor.normallib.rp.net.model.BankListResult;

/** Lists the supported banks; a failure shows the message and the refresh link. */
class BankCardsCallback extends ScreenCallBack<BankCardListActivity, BankListResult> {

    BankCardsCallback(BankCardListActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(Context context, BankListResult result) {
        activity.refreshView.setVisibility(View.GONE);
        // A null result clears the list instead of keeping the old banks.
        activity.bankCards = result == null ? null : result.banks;
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Context context, int retCode, String retMsg) {
        activity.refreshView.setVisibility(View.VISIBLE);
        super.onFailure(context, retCode, retMsg);
    }
}
