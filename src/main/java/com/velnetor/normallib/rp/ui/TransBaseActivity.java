package com.velnetor.normallib.rp.ui;

import android.content.Context;
import android.os.Bundle;

import com.velnetor.normallib.rp.widget.ActionBarView;

/**
 * Base of the transfer screens: the red-packet base screen, with the screen as the requests'
 * context, the host user's token under the name these screens use, and initData for their set-up.
 */
public abstract class TransBaseActivity extends BaseActivity {

    protected Context context;
    protected String token;
    protected ActionBarView actionBarView;

    @Override
    protected final void onInitData(Bundle extras) {
        context = this;
        token = thirdToken;
        initData(extras);
    }

    /** Receives the intent extras; may be null. */
    protected void initData(Bundle args) {
    }
}
