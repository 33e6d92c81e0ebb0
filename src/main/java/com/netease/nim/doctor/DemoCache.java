package com.netease.nim.doctor;

import android.content.Context;

import com.evnonor.internet_hospital_doctor.common.App;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * Process-wide IM state of the app: the application context, the logged-in IM account (lower case)
 * and the status-bar notification config last handed to the SDK.
 */
public class DemoCache {

    private static Context context;
    private static String account;
    private static StatusBarNotificationConfig notificationConfig;

    public static void clear() {
        account = null;
    }

    /** Before NimApplication.init has run (e.g. while it reads the saved settings) this is the app's context. */
    public static Context getContext() {
        return context != null ? context : App.getContext();
    }

    public static void setContext(Context context) {
        DemoCache.context = context.getApplicationContext();
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static void setNotificationConfig(StatusBarNotificationConfig notificationConfig) {
        DemoCache.notificationConfig = notificationConfig;
    }
}
