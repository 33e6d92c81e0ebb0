/*
 * Converts dp to pixels and reports the screen width from the context's display metrics.
 */
package com.velnetor.normallib.base.utils;

import android.content.Context;

/** Screen sizes in pixels. */
public class ScreenUtil {

    private ScreenUtil() {
    }

    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
