/*
 * Static getters return the device brand and model straight from android.os.Build, and outside
 * code cannot create an instance.
 */
package com.evnonor.internet_hospital_doctor.common.util;

import android.os.Build;

/** Device facts for the request User-Agent. */
public class SystemUtil {

    private SystemUtil() {
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
