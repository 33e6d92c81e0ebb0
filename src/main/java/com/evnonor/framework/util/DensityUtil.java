package com.evnonor.framework.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp/px conversion.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    /**
     * dp to whole pixels: 60 dp at density 2 gives 120.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
