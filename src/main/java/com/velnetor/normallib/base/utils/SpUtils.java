/*
 * Reads and writes strings and booleans in one private preferences file shared by the whole
 * library. Each call gets the preferences again through the application context, so any context
 * works and none is held. Writes use apply, which commits to disk in the background, while reads
 * see the new value at once.
 */
package com.velnetor.normallib.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The library's own preferences file (partner name, cached user id, feature switches). */
public class SpUtils {

    private static final String FILE = "jrmf_normallib";
    private static final SpUtils INSTANCE = new SpUtils();

    private SpUtils() {
    }

    public static SpUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        // Using the application context means a screen passed in is never kept by the preferences
        // object.
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
