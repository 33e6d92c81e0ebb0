package com.velnetor.normallib.wallet.ui;

import android.view.ViewTreeObserver;

/** Keeps the list's bottom edge, which the scroll check compares the last row against. */
class RpDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final RpDetailActivity activity;

    RpDetailLayoutListener(RpDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.listBottom = activity.listView.getHeight();
    }
}
