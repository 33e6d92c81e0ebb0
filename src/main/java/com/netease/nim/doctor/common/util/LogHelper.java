package com.netease.nim.doctor.common.util;

import android.util.Log;

import com.netease.nim.doctor.DemoCache;

/**
 * The app's IM log: where it goes and one place to write it from.
 */
public class LogHelper {
    private static final String TAG = "doctor_im";
    private static String logDir;

    public static void init() {
        if (DemoCache.getContext() != null) {
            logDir = DemoCache.getContext().getCacheDir().getAbsolutePath() + "/log";
        }
        Log.i(TAG, "IM log in " + logDir);
    }

    public static String getLogDir() {
        return logDir;
    }
}
