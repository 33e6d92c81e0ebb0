package com.velnetor.normallib.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/** Small view helpers. */
public class ViewUtil {

    private ViewUtil() {
    }

    /** Puts the drawable at the right of the text when show is true, removes it otherwise. */
    public static void setTextDrawable(Context context, TextView textView, int drawableRes, boolean show) {
        Drawable drawable = null;
        if (show) {
            drawable = context.getResources().getDrawable(drawableRes);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        textView.setCompoundDrawables(null, null, drawable, null);
    }
}
