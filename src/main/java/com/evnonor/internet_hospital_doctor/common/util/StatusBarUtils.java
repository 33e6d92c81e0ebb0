package com.evnonor.internet_hospital_doctor.common.util;

import android.app.Activity;

/** Name used by the smile screen; the work is done by StatusBarUtil. */
public class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        StatusBarUtil.setStatusColor(activity, colorRes);
    }
}
