package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Holds a plain dialog and sets it up with chained calls: content view, width as a share of the
 * screen (0 = as wide as the content) and cancelable. Subclasses build their content in the
 * constructor.
 */
public class DialogWrapper {

    private final Dialog dialog;
    private float widthRatio = 0.8f;

    public DialogWrapper(Context context) {
        this(context, 0);
    }

    public DialogWrapper(Context context, int themeResId) {
        dialog = new AppCompatDialog(context, themeResId);
        ((AppCompatDialog) dialog).supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }


    public DialogWrapper contentView(View view) {
        dialog.setContentView(view);
        applyWidth();
        return this;
    }

    /** Share of the screen width (e.g. 0.7f); 0 keeps the content's own width. */
    public DialogWrapper width(float ratio) {
        this.widthRatio = ratio;
        applyWidth();
        return this;
    }

    public DialogWrapper cancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public void setCancelable(boolean cancelable) {
        cancelable(cancelable);
    }

    public DialogWrapper show() {
        dialog.show();
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** The dialog itself, e.g. for DialogInterface callbacks. */
    public Dialog getRaw() {
        return dialog;
    }

    private void applyWidth() {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = widthRatio <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * widthRatio);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
