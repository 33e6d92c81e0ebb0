/* Stand-in for lzy ImagePicker (com.lzy.imagepicker, not served by the registry here): only the members this app calls. */
package com.lzy.imagepicker.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;

import androidx.core.content.ContextCompat;

/** Colours the status bar of an activity. */
public class SystemBarTintManager {
    private final Activity activity;

    public SystemBarTintManager(Activity activity) {
        this.activity = activity;
    }

    /** A colour resource, or 0 / Color.TRANSPARENT for a transparent bar. */
    public void setStatusBarTintResource(int res) {
        if (Build.VERSION.SDK_INT < 21) return;
        int color = res == Color.TRANSPARENT ? Color.TRANSPARENT : ContextCompat.getColor(activity, res);
        activity.getWindow().setStatusBarColor(color);
    }
}
