package com.evnonor.internet_hospital_doctor.common.util;

/** Fast-click guard under the name the login screen uses; the rule lives in CheckDoubleClick. */
public class ClickUtils {

    private ClickUtils() {
    }

    public static boolean isFastClick() {
        return CheckDoubleClick.isFastDoubleClick();
    }
}
