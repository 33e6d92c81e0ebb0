package com.evnonor.framework.util;

import android.app.Activity;

/**
 * Status bar set-up for full-bleed screens.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /**
     * Colours the status bar with a colour value; 0 (transparent) lets the screen's content run
     * beneath a transparent bar with dark icons.
     */
    public static void setStatusBar(Activity activity, int color) {
        StatusBarUtil.setStatusBarByPureColor(activity, color);
    }
}
