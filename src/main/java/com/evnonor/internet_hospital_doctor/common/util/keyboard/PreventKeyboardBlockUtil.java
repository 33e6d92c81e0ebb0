package com.evnonor.internet_hospital_doctor.common.util.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps a view (the login screen's privacy row) above the soft keyboard: while the keyboard
 * covers it, the view is moved up by the covered part; when the keyboard goes, it moves back.
 * One instance per screen; register in onResume, unRegister in onPause.
 */
public class PreventKeyboardBlockUtil {

    private static PreventKeyboardBlockUtil instance;

    private final Activity activity;
    private final View rootView;
    private View btnView;
    private boolean registered;
    private final Rect visible = new Rect();
    private final int[] location = new int[2];

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::onLayoutChanged;

    private PreventKeyboardBlockUtil(Activity activity) {
        this.activity = activity;
        this.rootView = activity.getWindow().getDecorView();
    }

    public static PreventKeyboardBlockUtil getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            if (instance != null) {
                instance.unRegister();
            }
            instance = new PreventKeyboardBlockUtil(activity);
        }
        return instance;
    }

    public PreventKeyboardBlockUtil setBtnView(View btnView) {
        this.btnView = btnView;
        return this;
    }

    public PreventKeyboardBlockUtil register() {
        if (!registered) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            registered = true;
        }
        return this;
    }

    public void unRegister() {
        if (registered) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            registered = false;
        }
        if (btnView != null) {
            btnView.setTranslationY(0);
        }
        if (instance == this) {
            // Drops the screen so a finished activity is not held.
            instance = null;
        }
    }

    private void onLayoutChanged() {
        if (btnView == null) {
            return;
        }
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        int keyboardHeight = screenHeight - visible.bottom;
        // Less than a sixth of the screen is a navigation or status bar, not a keyboard.
        if (keyboardHeight <= screenHeight / 6) {
            btnView.setTranslationY(0);
            return;
        }
        btnView.getLocationOnScreen(location);
        int viewBottom = location[1] - (int) btnView.getTranslationY() + btnView.getHeight();
        int covered = viewBottom - visible.bottom;
        btnView.setTranslationY(covered > 0 ? -covered : 0);
    }
}
