/*
 * Saves and reads the IM account and token as strings in the private "Demo" preferences file,
 * which is looked up through DemoCache's context on every call.
 */
package com.netease.nim.doctor.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nim.doctor.DemoCache;

/**
 * The IM credentials kept between starts, so NimApplication can log in again with them at once.
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    private static void saveString(String key, String value) {
        // apply writes to disk in the background, but the next read sees the new value at once.
        getSharedPreferences().edit().putString(key, value).apply();
    }

    private static String getString(String key) {
        // Null when never saved. A token cleared by IMLoginManager reads back as an empty string
        // instead.
        return getSharedPreferences().getString(key, null);
    }

    static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences("Demo", Context.MODE_PRIVATE);
    }
}
