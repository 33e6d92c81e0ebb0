package com.evnonor.framework.util;

import android.content.Context;

/**
 * Flags in the same store as SharedPreUtil, so a value written by either is read by both.
 */
public final class PreferenceUtil {

    private PreferenceUtil() {
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreUtil.putBoolean(context, key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return SharedPreUtil.getBoolean(context, key, defValue);
    }
}
