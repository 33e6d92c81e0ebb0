package com.evnonor.framework.util;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.evnonor.framework.FrameworkConfig;

/**
 * Toasts from any thread. A new toast replaces the one still showing; null or empty text and a
 * null context show nothing.
 */
public final class ToastUtil {

    private static Toast sToast;

    private ToastUtil() {
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT, false);
    }

    public static void showToast(Context context, @StringRes int resId) {
        if (context != null) {
            show(context, context.getString(resId), Toast.LENGTH_SHORT, false);
        }
    }

    public static void showToastLong(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG, false);
    }

    /**
     * Short toast in the middle of the screen.
     */
    public static void showCenterToast(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT, true);
    }

    /**
     * A notice the user has to read: long toast in the middle of the screen.
     */
    public static void showNotice(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG, true);
    }

    private static void show(Context context, final CharSequence text, final int duration, final boolean center) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(appContext, text, duration, center);
        } else {
            FrameworkConfig.getConfig().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    showNow(appContext, text, duration, center);
                }
            });
        }
    }

    private static void showNow(Context context, CharSequence text, int duration, boolean center) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context, text, duration);
        if (center) {
            sToast.setGravity(Gravity.CENTER, 0, 0);
        }
        sToast.show();
    }
}
