/*
 * Enables the check-code screen's next button exactly when the code field holds at least one
 * non-blank character, re-evaluated after every edit.
 */
package com.velnetor.normallib.rp.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.velnetor.normallib.R;

/** The next button can be pressed once a code has been typed. */
class VerifyCodeTextWatcher implements TextWatcher {

    private final CheckAuthActivity activity;

    VerifyCodeTextWatcher(CheckAuthActivity activity) {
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
        // Because of the trim, spaces alone leave the button disabled. The code's length and
        // digits are not checked here.
        activity.setViewEnabled(activity.findViewById(R.id.btn_next), s.toString().trim().length() > 0);
    }
}
