package com.evnonor.internet_hospital_doctor.common.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/** Tab and indicator widths of the material TabLayout. */
public class TabLayoutUtils {

    private TabLayoutUtils() {
    }

    /**
     * Narrows every tab to {@code dp} wide, centred in its old slot with margins, so the
     * indicator under the selected tab is {@code dp} wide.
     */
    public static void setTabLineWidth(TabLayout tabLayout, int dp) {
        tabLayout.post(() -> {
            LinearLayout strip = strip(tabLayout);
            if (strip == null) {
                return;
            }
            int px = DensityUtils.dp2px(tabLayout.getContext(), dp);
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tab = strip.getChildAt(i);
                int width = tab.getWidth();
                if (width <= px) {
                    continue;
                }
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
                lp.width = px;
                lp.weight = 0;
                lp.leftMargin = (width - px) / 2;
                lp.rightMargin = width - px - lp.leftMargin;
                tab.setLayoutParams(lp);
            }
            strip.requestLayout();
        });
    }

    /**
     * Tabs as wide as their text with {@code dp} between neighbours (half on each side), so the
     * indicator follows the text width.
     */
    public static void setTabWidth(TabLayout tabLayout, int dp) {
        tabLayout.post(() -> {
            LinearLayout strip = strip(tabLayout);
            if (strip == null) {
                return;
            }
            int half = DensityUtils.dp2px(tabLayout.getContext(), dp) / 2;
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tab = strip.getChildAt(i);
                tab.setPadding(0, tab.getPaddingTop(), 0, tab.getPaddingBottom());
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.weight = 0;
                lp.leftMargin = half;
                lp.rightMargin = half;
                tab.setLayoutParams(lp);
            }
            strip.requestLayout();
        });
    }

    private static LinearLayout strip(TabLayout tabLayout) {
        View child = tabLayout.getChildCount() > 0 ? tabLayout.getChildAt(0) : null;
        return child instanceof LinearLayout ? (LinearLayout) child : null;
    }
}
