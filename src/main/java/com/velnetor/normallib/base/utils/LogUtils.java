/*
 * Writes the library's debug and info log lines through android.util.Log. The default tag is used
 * unless a tag is given, and null messages are turned into text first.
 */
package com.velnetor.normallib.base.utils;

import android.util.Log;

/** The library's log lines, all under one tag unless one is given. */
public class LogUtils {

    private static final String TAG = "normallib";

    private LogUtils() {
    }

    public static void log(String msg) {
        // String.valueOf turns a null message into the text "null", so it still logs.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void print(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void printWithTag(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
