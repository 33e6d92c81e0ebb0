/* Stand-in for EasyPopup (com.zyyoona7.popup, not served by the registry here): only the members this app calls. */
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout. While it shows, the dim view (or the anchor's root view) is
 * covered with the dim colour at the dim value's opacity; the cover goes when it is dismissed.
 */
public class EasyPopup {
    private PopupWindow popupWindow;
    private View contentView;
    private boolean focusAndOutside = true;
    private boolean dimEnabled;
    private float dimValue = 0.7f;
    private int dimColor = Color.BLACK;
    private View dimView;
    private Drawable dimDrawable;
    private PopupWindow.OnDismissListener onDismissListener;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId, int width, int height) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        popupWindow = new PopupWindow(contentView, width, height);
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        focusAndOutside = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        dimEnabled = enable;
        return this;
    }

    /** 0..1 opacity of the dim cover. */
    public EasyPopup setDimValue(float value) {
        dimValue = Math.max(0f, Math.min(1f, value));
        return this;
    }

    public EasyPopup setDimView(View view) {
        dimView = view;
        return this;
    }

    public EasyPopup setDimColor(int color) {
        dimColor = color;
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    /** Applies the settings to the window; call after the setters. */
    public EasyPopup apply() {
        popupWindow.setFocusable(focusAndOutside);
        popupWindow.setOutsideTouchable(focusAndOutside);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(() -> {
            clearDim();
            if (onDismissListener != null) onDismissListener.onDismiss();
        });
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    public void showAsDropDown(View anchor) {
        if (popupWindow == null || popupWindow.isShowing()) return;
        applyDim(anchor);
        popupWindow.showAsDropDown(anchor);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) popupWindow.dismiss();
    }

    private void applyDim(View anchor) {
        if (!dimEnabled) return;
        View target = dimView != null ? dimView : anchor.getRootView();
        if (target.getWidth() == 0 && target.getHeight() == 0) return;
        dimDrawable = new ColorDrawable(dimColor);
        dimDrawable.setBounds(0, 0, target.getWidth(), target.getHeight());
        dimDrawable.setAlpha((int) (255 * dimValue));
        target.getOverlay().add(dimDrawable);
        dimView = target;
    }

    private void clearDim() {
        if (dimDrawable != null && dimView != null) dimView.getOverlay().remove(dimDrawable);
        dimDrawable = null;
    }
}
