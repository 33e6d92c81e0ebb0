/* Stand-in for NetEase's com.netease.yunxin.kit.alog (not served by the registry here): only the members this app calls. */
package com.netease.yunxin.kit.alog;

import android.util.Log;

/** Logging to logcat. */
public class ALog {
    private static final String TAG = "ALog";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
