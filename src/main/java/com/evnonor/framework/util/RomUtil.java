package com.evnonor.framework.util;

import android.os.Build;

/**
 * Which vendor ROM the device runs, from its manufacturer and brand.
 */
public final class RomUtil {

    private RomUtil() {
    }

    public static boolean isOppo() {
        return is("oppo");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    private static boolean is(String vendor) {
        return (Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(vendor))
                || (Build.BRAND != null && Build.BRAND.toLowerCase().contains(vendor));
    }
}
