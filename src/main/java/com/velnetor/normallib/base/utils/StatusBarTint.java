/*
 * Sets a screen's status bar colour once tinting is switched on for it. enabled starts false, so
 * setStatusBarTintEnabled(true) must be called before setStatusBarTintColor has any effect.
 */
package com.velnetor.normallib.base.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/** Colours the status bar of a screen whose window has a translucent status bar. */
public class StatusBarTint {

    private final Activity activity;
    private boolean enabled;

    public StatusBarTint(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setStatusBarTintColor(int color) {
        // setStatusBarColor exists only from API 21, so on older devices the call does nothing.
        if (!enabled || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Without this flag the window does not draw the status bar background, and the colour
        // would not show.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
