/* Stand-in for the com.luck.picture.lib classes this app imports (PictureSelector and its permission helpers; the served artifact is not used): only the members this app calls. */
package com.luck.picture.lib.tools;

import android.os.SystemClock;

/** Tells a second tap within 800 ms of the last one apart. */
public final class DoubleUtils {
    private static final long WINDOW_MS = 800;
    private static long lastClick;

    private DoubleUtils() {
    }

    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < WINDOW_MS) return true;
        lastClick = now;
        return false;
    }
}
