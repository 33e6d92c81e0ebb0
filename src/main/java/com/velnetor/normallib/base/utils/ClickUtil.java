package com.velnetor.normallib.base.utils;

/**
 * Drops repeated taps: a tap within the interval after the last accepted one counts as "fast" and
 * the caller ignores it.
 */
public class ClickUtil {

    private static final long FAST_CLICK_MS = 500;
    private static final long DOUBLE_CLICK_MS = 1000;
    private static long lastClick;

    private ClickUtil() {
    }

    public static boolean isFastClick() {
        return within(FAST_CLICK_MS);
    }

    public static boolean isFastDoubleClick() {
        return within(DOUBLE_CLICK_MS);
    }

    private static synchronized boolean within(long interval) {
        long now = android.os.SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick >= 0 && now - lastClick < interval) {
            return true;
        }
        lastClick = now;
        return false;
    }

    /** Forgets the last tap (tests and screens that need the next tap to pass). */
    public static synchronized void reset() {
        lastClick = 0;
    }
}
