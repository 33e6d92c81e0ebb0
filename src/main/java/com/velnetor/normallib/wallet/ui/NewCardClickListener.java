package com.velnetor.normallib.wallet.ui;

import android.view.View;

/** The "new card" row of the pay-type sheet (type 4): opens card binding. */
class NewCardClickListener implements View.OnClickListener {

    private final RechargeActivity activity;

    NewCardClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onPayTypeSelected(4, -1);
    }
}
