/*
 * Shows and hides the soft keyboard through the system InputMethodManager. Showing first makes the
 * field focusable and focused, then asks for the keyboard after a 200 ms delay. Hiding needs a
 * window token, either from the activity's focused view or passed in. The later-named methods are
 * aliases for the first ones.
 */
package com.velnetor.normallib.base.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Opens and closes the soft keyboard. */
public class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** Focuses the field and asks for the keyboard once the field is laid out. */
    public static void showKeyboard(final EditText editText) {
        if (editText == null) {
            return;
        }
        // Both flags are set so requestFocus succeeds even on a field declared unfocusable.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The request is posted to the field's queue, so it runs on the UI thread after the field
        // is attached and focused; an earlier request can be ignored.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // SHOW_IMPLICIT marks the request as not explicitly asked for by the user.
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 200);
    }

    /** Hides the keyboard of the screen's focused view, if any. */
    public static void hideKeyboard(Activity activity) {
        // With no focused view there is no window token, so nothing is hidden.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            hideKeyboard(activity, focus.getWindowToken());
        }
    }

    public static void hideKeyboard(Context context, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null token or a missing service means there is nothing to hide, and the call returns
        // quietly.
        if (imm != null && windowToken != null) {
            // HIDE_NOT_ALWAYS does not close a keyboard the user opened explicitly.
            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showSoftInput(EditText editText) {
        showKeyboard(editText);
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideSoftInputFromWindow(Context context, IBinder windowToken) {
        hideKeyboard(context, windowToken);
    }
}
