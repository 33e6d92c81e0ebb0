package com.velnetor.normallib.rp.ui;

import android.app.Activity;

/**
 * The transfer screen of the host app, told by {@link TransSuccActivity} that its transfer went
 * through; it then closes with RESULT_OK.
 */
public abstract class TransAccountActivity extends TransBaseActivity {

    public void onTransSucceeded() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
