/*
 * Builds a popup from the Builder's layout, size, animation and touch options, then hands the
 * inflated view to the caller's ViewInterface to wire up. When shown with showAsDropDown(View), it
 * sets the host activity window's alpha to the chosen level, and dismiss sets it back to 1. The
 * host window is found once, at construction, by unwrapping the context to an Activity; if none is
 * found, the alpha is never changed.
 */
package com.evnonor.internet_hospital_doctor.common.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup built from a layout with a Builder: size, animation, outside touch and how much the
 * screen behind is dimmed (1 = not at all). The view listener gets the inflated view to wire up
 * its children. Dismissing restores the screen's brightness.
 */
public class CommonPopupWindow extends PopupWindow {

    /**
     * The activity window dimmed behind the popup; null when the context wraps no Activity.
     */
    private final Window hostWindow;
    private final float backGroundLevel;

    private CommonPopupWindow(Builder builder) {
        super(builder.context);
        View view = LayoutInflater.from(builder.context).inflate(builder.layoutResId, null, false);
        setContentView(view);
        setWidth(builder.width);
        setHeight(builder.height);
        // 0 means no style was given, so the popup keeps its default animation.
        if (builder.animationStyle != 0) {
            setAnimationStyle(builder.animationStyle);
        }
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // One flag drives both focus and outside touch. True lets a tap outside close the popup
        // and lets it take key events such as back; false turns both off.
        setFocusable(builder.outsideTouchable);
        setOutsideTouchable(builder.outsideTouchable);
        Activity activity = findActivity(builder.context);
        hostWindow = activity == null ? null : activity.getWindow();
        backGroundLevel = builder.backGroundLevel;
        // Called last, after size and options are set, so the listener works with the final
        // content view.
        if (builder.listener != null) {
            builder.listener.getChildView(view, builder.layoutResId);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The alpha is applied before showing, so the screen dims as the popup appears; for
        // example, level 0.5 halves the host window's opacity.
        setHostAlpha(backGroundLevel);
        super.showAsDropDown(anchor);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The alpha returns to 1 on every dismiss, whatever level was used, so a level of 1 leaves
        // nothing to undo.
        setHostAlpha(1f);
    }

    private void setHostAlpha(float alpha) {
        if (hostWindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = hostWindow.getAttributes();
        lp.alpha = alpha;
        hostWindow.setAttributes(lp);
    }

    private static Activity findActivity(Context context) {
        // Walks down the wrapper chain, because a themed or otherwise wrapped context may sit
        // around the activity; a context that is not a wrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Hands the inflated popup view to the caller to find and wire its children. */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int animationStyle;
        private float backGroundLevel = 1f;
        private boolean outsideTouchable = true;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /** Alpha of the screen behind while shown, 0.0 (dark) to 1.0 (unchanged). */
        public Builder setBackGroundLevel(float level) {
            // Clamped to the range 0 to 1, so 1.5 becomes 1 and -0.2 becomes 0.
            this.backGroundLevel = Math.max(0f, Math.min(1f, level));
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
