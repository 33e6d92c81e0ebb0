/*
 * Stores the notification toggle and a status-bar notification config for each IM account, the
 * config as JSON, in a preferences file named after DemoCache's account. The config round-trips
 * only three things: its folded flag, its colour, and its entrance activity class, which is kept
 * by name and loaded back by reflection.
 */
package com.netease.nim.doctor.config.preference;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.doctor.DemoCache;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The IM settings of the logged-in account: whether new messages notify, and the status-bar
 * notification config.
 */
public class UserPreferences {
    private static final String KEY_SB_NOTIFY_TOGGLE = "sb_notify_toggle";
    private static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "KEY_STATUS_BAR_NOTIFICATION_CONFIG";

    public static void setNotificationToggle(boolean on) {
        getSharedPreferences().edit().putBoolean(KEY_SB_NOTIFY_TOGGLE, on).apply();
    }

    /** On until the user turns it off. */
    public static boolean getNotificationToggle() {
        return getSharedPreferences().getBoolean(KEY_SB_NOTIFY_TOGGLE, true);
    }

    /** The saved config, or null when none was saved (or it can't be read back). */
    @SuppressWarnings("unchecked")
    public static StatusBarNotificationConfig getStatusConfig() {
        String json = getSharedPreferences().getString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Bad JSON, an entrance class that no longer exists, or any other failure below lands
            // in the catch and reads as no config.
            JSONObject o = JSONObject.parseObject(json);
            StatusBarNotificationConfig config = new StatusBarNotificationConfig();
            // The Value getters turn absent keys into false and 0, so a partial JSON still yields
            // a config.
            config.notificationFolded = o.getBooleanValue("notificationFolded");
            config.notificationColor = o.getIntValue("notificationColor");
            String entrance = o.getString("notificationEntrance");
            if (!TextUtils.isEmpty(entrance)) {
                config.notificationEntrance = (Class<? extends Activity>) Class.forName(entrance);
            }
            return config;
        } catch (Exception e) {
            return null;
        }
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        JSONObject o = new JSONObject();
        o.put("notificationFolded", config.notificationFolded);
        o.put("notificationColor", config.notificationColor);
        // With no entrance set, none is written, and getStatusConfig then leaves that field at the
        // new config's default.
        if (config.notificationEntrance != null) {
            o.put("notificationEntrance", config.notificationEntrance.getName());
        }
        getSharedPreferences().edit().putString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, o.toJSONString()).apply();
    }

    private static SharedPreferences getSharedPreferences() {
        // The file follows the current account, e.g. "Demo.abc" for account abc. Before any
        // account is set, the name is "Demo.null".
        return DemoCache.getContext().getSharedPreferences("Demo." + DemoCache.getAccount(), Context.MODE_PRIVATE);
    }
}
