package com.evnonor.framework.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Screen size, dp conversion and device/app facts.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /**
     * dp to px, rounded to the nearest pixel: 10 dp at density 3 gives 30.
     */
    public static int dip2px(Context context, float dpValue) {
        float density = context != null
                ? context.getResources().getDisplayMetrics().density
                : android.content.res.Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * Screen width in pixels.
     */
    public static int getWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * Manufacturer's brand, e.g. "HUAWEI".
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * versionName of the running app, or "" when it cannot be read.
     */
    public static String getVersionName() {
        Context context = currentApplication();
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The running Application, as the framework knows it without being handed a context.
     */
    static Application currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
