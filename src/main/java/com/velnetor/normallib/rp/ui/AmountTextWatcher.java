/*
 * Forwards each edit of the amount field to the send screen's checkAmount; the before and during
 * hooks do nothing.
 */
package com.velnetor.normallib.rp.ui;

import android.text.Editable;
import android.text.TextWatcher;

/** Re-checks the typed amount on every change. */
class AmountTextWatcher implements TextWatcher {

    private final SendSingleEnvelopesActivity activity;

    AmountTextWatcher(SendSingleEnvelopesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once the text is final, so the check sees the new amount.
        activity.checkAmount();
    }
}
