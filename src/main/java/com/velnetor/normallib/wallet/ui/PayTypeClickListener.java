package com.velnetor.normallib.wallet.ui;

import android.view.View;

/** A card row of the pay-type sheet: picks that card. */
class PayTypeClickListener implements View.OnClickListener {

    private final RechargeActivity activity;
    private final int position;

    PayTypeClickListener(RechargeActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.onPayTypeSelected(0, position);
    }
}
