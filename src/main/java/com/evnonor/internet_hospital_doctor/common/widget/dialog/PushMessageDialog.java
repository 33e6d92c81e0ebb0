/*
 * Builds a title-less AppCompat dialog from a fixed layout, with a transparent window background
 * and 80% of the device width. Its two text buttons report to an optional listener. Each button
 * first dismisses the dialog and then calls onOpen or onCancel, so the listener always sees the
 * dialog already closed.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Asks the doctor to turn on notifications so new orders are not missed. "Open" and "cancel" both
 * close it and report to the listener, which opens the system settings on "open".
 */
public class PushMessageDialog extends AppCompatDialog {

    /**
     * May stay null, and taps then only dismiss. The click lambdas read it when they fire, so it
     * can be set at any time before a tap.
     */
    private OnDialogClickListener onDialogClick;

    public PushMessageDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Requested before setContentView, because window features must be fixed before content is
        // added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_push_message, null);
        setContentView(view);
        view.findViewById(R.id.tv_open).setOnClickListener(v -> {
            dismiss();
            if (onDialogClick != null) {
                onDialogClick.onOpen();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (onDialogClick != null) {
                onDialogClick.onCancel();
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (DeviceUtil.getWidth(context) * 0.8f);
            window.setAttributes(lp);
        }
    }

    public void setOnDialogClick(OnDialogClickListener onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    public interface OnDialogClickListener {
        void onOpen();

        void onCancel();
    }
}
