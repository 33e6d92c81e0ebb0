package com.evnonor.internet_hospital_doctor.common.util;

import android.widget.RadioGroup;

/** RadioGroup helpers. */
public class RadioGroupUtils {

    private RadioGroupUtils() {
    }

    /** Makes the group read-only by disabling each of its buttons. */
    public static void disableRadioGroup(RadioGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setEnabled(false);
        }
    }
}
