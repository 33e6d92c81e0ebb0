/* Stand-in for lzy ImagePicker (com.lzy.imagepicker, not served by the registry here): only the members this app calls. */
package com.lzy.imagepicker.util;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/** Watches the window's visible frame and reports when the navigation bar shows or hides. */
public class NavigationBarChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final int ORIENTATION_VERTICAL = 1;
    public static final int ORIENTATION_HORIZONTAL = 2;

    public interface OnSoftInputStateChangeListener {
        void onNavigationBarShow(int orientation, int height);

        void onNavigationBarHide(int orientation);
    }

    private final Activity activity;
    private final int orientation;
    private OnSoftInputStateChangeListener listener;
    private int lastHeight = -1;

    private NavigationBarChangeListener(Activity activity, int orientation) {
        this.activity = activity;
        this.orientation = orientation;
    }

    public static NavigationBarChangeListener with(Activity activity, int orientation) {
        NavigationBarChangeListener l = new NavigationBarChangeListener(activity, orientation);
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(l);
        return l;
    }

    public void setListener(OnSoftInputStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        // Until a listener is set, layouts are skipped without touching lastHeight. Because
        // lastHeight starts at -1, the first layout after setListener always reports the current
        // state, whether shown or hidden.
        if (listener == null) return;
        View decor = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        Point screen = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(screen);
        int height = orientation == ORIENTATION_HORIZONTAL ? screen.x - frame.right : screen.y - frame.bottom;
        if (height < 0) height = 0;
        if (height == lastHeight) return;
        lastHeight = height;
        if (height > 0) listener.onNavigationBarShow(orientation, height);
        else listener.onNavigationBarHide(orientation);
    }
}
