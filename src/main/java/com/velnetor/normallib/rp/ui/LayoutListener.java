package com.velnetor.normallib.rp.ui;

import android.view.ViewTreeObserver;

/** Keeps the list's inner bottom edge, which the last row reaches when the list is scrolled to its end. */
class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final RpDetailActivity activity;

    LayoutListener(RpDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.listBottom = activity.listView.getHeight() - activity.listView.getPaddingBottom();
    }
}
