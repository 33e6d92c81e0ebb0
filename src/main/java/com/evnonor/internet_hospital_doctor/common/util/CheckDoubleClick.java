package com.evnonor.internet_hospital_doctor.common.util;

import android.os.SystemClock;

/** Guard against a second tap that follows the first too closely (opening a screen twice). */
public class CheckDoubleClick {

    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    private CheckDoubleClick() {
    }

    /** True when the previous accepted tap was less than 500 ms ago; otherwise records this one. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
