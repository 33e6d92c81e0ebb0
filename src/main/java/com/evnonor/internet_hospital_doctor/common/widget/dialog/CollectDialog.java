/*
 * Shows a brief, undimmed text bubble that closes itself. show() schedules dismiss on a
 * main-thread Handler after SHOW_MILLIS, and dismiss() cancels that pending call so the timer and
 * a manual close do not clash.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.evnonor.internet_hospital_doctor.R;

/**
 * Short notice after a prescription template is collected or un-collected. It closes by itself
 * after {@link #SHOW_MILLIS}, or on a touch.
 */
public class CollectDialog extends AppCompatDialog {

    public static final long SHOW_MILLIS = 1500L;

    private final TextView tvTip;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = this::dismiss;

    public CollectDialog(Context context) {
        super(context, R.style.AddGroupDialog);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_collect, null);
        setContentView(view);
        tvTip = view.findViewById(R.id.tv_tip);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // No dimming, so the screen behind stays as it was.
            window.setDimAmount(0f);
        }
    }

    public void setTip(CharSequence tip) {
        tvTip.setText(tip);
    }

    @Override
    public void show() {
        super.show();
        // Removing first means a repeated show restarts the 1.5-second timer rather than queuing a
        // second dismissal.
        handler.removeCallbacks(autoDismiss);
        handler.postDelayed(autoDismiss, SHOW_MILLIS);
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(autoDismiss);
        // The guard makes dismiss harmless when the dialog is not showing.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
