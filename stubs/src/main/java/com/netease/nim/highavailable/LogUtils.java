/* Stand-in for NetEase's com.netease.nim.highavailable (not served by the registry here): only the members this app calls. */
package com.netease.nim.highavailable;

import android.util.Log;

/** Logging to logcat. */
public class LogUtils {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
