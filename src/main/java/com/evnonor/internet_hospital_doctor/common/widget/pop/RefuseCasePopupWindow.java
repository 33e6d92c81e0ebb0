/*
 * Builds the reason sheet from one layout plus one inflated row per reason, then sizes it full
 * width by content height and lets it take focus and outside taps. showAtLocation and dismiss are
 * overridden as a pair around the host window's alpha: 0.6 before showing, 1 after closing.
 */
package com.evnonor.internet_hospital_doctor.common.widget.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evnonor.internet_hospital_doctor.R;

import java.util.List;

/**
 * Bottom sheet listing the reasons a doctor may give for rejecting an order, one row each, and a
 * cancel row. Tapping a reason closes the sheet and hands that reason to the callback. The screen
 * behind is dimmed while it is open.
 */
public class RefuseCasePopupWindow extends PopupWindow {

    private final Activity activity;
    /**
     * Read when a row is tapped, not when rows are built, so it may be set after construction;
     * while null, a tap only closes the sheet.
     */
    private RefuseCallback callback;

    public RefuseCasePopupWindow(Activity activity, List<String> reasons) {
        super(activity);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_refuse_case, null, false);
        LinearLayout llReasons = view.findViewById(R.id.ll_reasons);
        for (String reason : reasons) {
            // The container is passed as parent only for layout params; attachToRoot is false and
            // addView below attaches the row.
            TextView row = (TextView) LayoutInflater.from(activity)
                    .inflate(R.layout.item_refuse_case, llReasons, false);
            row.setText(reason);
            row.setOnClickListener(v -> {
                // Closing first restores the host alpha before onRefuse runs.
                dismiss();
                if (callback != null) {
                    callback.onRefuse(reason);
                }
            });
            llReasons.addView(row);
        }
        // Cancel closes without calling the callback.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setCallback(RefuseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        setHostAlpha(0.6f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setHostAlpha(1f);
    }

    /**
     * The attributes object is changed and set back; without setAttributes the new alpha would not
     * apply.
     */
    private void setHostAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public interface RefuseCallback {
        void onRefuse(String reason);
    }
}
