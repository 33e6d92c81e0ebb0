/*
 * Converts dp to whole pixels by screen density, rounding: 10.3 dp at density 3 gives 31.
 */
package com.evnonor.internet_hospital_doctor.common.util;

import android.content.Context;

/** dp to pixel conversion. */
public class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
