package com.evnonor.internet_hospital_doctor.common.util;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/** Tab and indicator widths of the material TabLayout. */
public class TabLayoutUtils {

    private TabLayoutUtils() {
    }

    /**
     * The indicator under the selected tab is a line {@code dp} wide, centred under the tab; the
     * tabs keep their width, so their labels stay whole.
     */
    public static void setTabLineWidth(TabLayout tabLayout, int dp) {
        int px = DensityUtils.dp2px(tabLayout.getContext(), dp);
        GradientDrawable line = new GradientDrawable() {
            @Override
            public void setBounds(int left, int top, int right, int bottom) {
                int inset = Math.max(0, (right - left - px) / 2);
                super.setBounds(left + inset, top, right - inset, bottom);
            }
        };
        line.setSize(px, DensityUtils.dp2px(tabLayout.getContext(), 2));
        tabLayout.setSelectedTabIndicator(line);
    }

    /**
     * The indicator follows the selected tab's text width. In scrollable mode, where each tab is
     * as wide as its text and padding, the padding puts {@code dp} between neighbours' texts; the
     * tabs are never made narrower than their labels.
     */
    public static void setTabWidth(TabLayout tabLayout, int dp) {
        tabLayout.setTabIndicatorFullWidth(false);
        if (tabLayout.getTabMode() != TabLayout.MODE_SCROLLABLE) {
            return;
        }
        tabLayout.post(() -> {
            LinearLayout strip = strip(tabLayout);
            if (strip == null) {
                return;
            }
            int half = DensityUtils.dp2px(tabLayout.getContext(), dp) / 2;
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tab = strip.getChildAt(i);
                tab.setPadding(half, tab.getPaddingTop(), half, tab.getPaddingBottom());
            }
            strip.requestLayout();
        });
    }

    private static LinearLayout strip(TabLayout tabLayout) {
        View child = tabLayout.getChildCount() > 0 ? tabLayout.getChildAt(0) : null;
        return child instanceof LinearLayout ? (LinearLayout) child : null;
    }
}
