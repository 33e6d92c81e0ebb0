/*
 * Wraps a view the caller has inflated in a title-less dialog of the caller's theme.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A plain dialog around a view the caller has inflated, in the caller's theme.
 */
public class CommonDialog extends AppCompatDialog {

    public CommonDialog(Context context, View contentView, int themeResId) {
        super(context, themeResId);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the content view's own shape and corners show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
