package com.velnetor.normallib.base.utils;

import android.content.Context;
import android.widget.TextView;

/** Drawable helpers for the wallet screens (the same as {@link ViewUtil}'s). */
public class DrawableUtil {

    private DrawableUtil() {
    }

    public static void setTextDrawable(Context context, TextView textView, int drawableRes, boolean show) {
        ViewUtil.setTextDrawable(context, textView, drawableRes, show);
    }
}
