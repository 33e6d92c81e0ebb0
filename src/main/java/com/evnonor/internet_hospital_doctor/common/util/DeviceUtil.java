package com.evnonor.internet_hospital_doctor.common.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.evnonor.internet_hospital_doctor.common.App;

/** Brand and app version sent with update checks and to the Flutter pages. */
public class DeviceUtil {

    private DeviceUtil() {
    }

    public static String getDeviceBrand() {
        return SystemUtil.getDeviceBrand();
    }

    /** versionName of this app from its package info; "" when it cannot be read. */
    public static String getVersionName() {
        try {
            PackageInfo info = App.getContext().getPackageManager()
                    .getPackageInfo(App.getContext().getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
