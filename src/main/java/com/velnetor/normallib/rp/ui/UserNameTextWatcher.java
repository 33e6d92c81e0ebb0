/*
 * After every change to the user-name field, asks the identity-check screen to re-evaluate its
 * next button; the before and during hooks stay empty.
 */
package com.velnetor.normallib.rp.ui;

import android.text.Editable;
import android.text.TextWatcher;

/** Updates the next button whenever the field changes. */
class UserNameTextWatcher implements TextWatcher {

    private final CheckUserInfoActivity activity;

    UserNameTextWatcher(CheckUserInfoActivity activity) {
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
        // Called after the edit, so the screen sees the field's complete new content.
        activity.updateNextButton();
    }
}
