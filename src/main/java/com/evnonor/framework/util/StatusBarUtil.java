package com.evnonor.framework.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Status bar colour and icon tint. A light colour gets dark icons, a dark one light icons.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * Colours the status bar with a colour resource.
     */
    public static void setStatusColor(Activity activity, @ColorRes int colorRes) {
        if (activity == null) {
            return;
        }
        applyColor(activity, ContextCompat.getColor(activity, colorRes));
    }

    /**
     * Colours the status bar. colorOrRes may be a colour value (e.g. Color.TRANSPARENT) or a
     * colour resource id (e.g. R.color.white); resource ids are told apart by their package byte.
     */
    public static void setStatusBarByPureColor(Activity activity, int colorOrRes) {
        if (activity == null) {
            return;
        }
        int color = isResourceId(colorOrRes) ? ContextCompat.getColor(activity, colorOrRes) : colorOrRes;
        applyColor(activity, color);
        if (Color.alpha(color) == 0) {
            // Fully transparent: the content is laid out behind the status bar.
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * dark true: dark status bar icons (for light bars); false: light icons.
     */
    public static void setStatusBarDarkTheme(Activity activity, boolean dark) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    static void applyColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // A transparent bar shows the (usually light) content beneath, so it gets dark icons.
        setStatusBarDarkTheme(activity, Color.alpha(color) == 0 || isLight(color));
    }

    static boolean isLight(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.6;
    }

    /**
     * Resource ids look like 0xPPTTEEEE with a package byte PP of 0x01 (android) to 0x7f (app)
     * and a non-zero type byte TT; colour values with such bytes would be almost transparent.
     */
    static boolean isResourceId(int value) {
        int pkg = (value >>> 24) & 0xff;
        int type = (value >>> 16) & 0xff;
        return pkg >= 0x01 && pkg <= 0x7f && type != 0;
    }
}
