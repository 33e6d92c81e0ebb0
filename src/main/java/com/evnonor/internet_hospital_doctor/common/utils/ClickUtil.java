package com.evnonor.internet_hospital_doctor.common.utils;

import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;

/** Fast-click guard under the name the second mine screen uses; the rule lives in CheckDoubleClick. */
public class ClickUtil {

    private ClickUtil() {
    }

    public static boolean isFastClick() {
        return CheckDoubleClick.isFastDoubleClick();
    }
}
