package com.velnetor.normallib.rp.ui;

import android.view.View;

/** Loads the bank list again after a failed load. */
class RefreshClickListener implements View.OnClickListener {

    private final BankCardListActivity activity;

    RefreshClickListener(BankCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadBankCards();
    }
}
