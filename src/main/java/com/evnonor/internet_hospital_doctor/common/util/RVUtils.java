package com.evnonor.internet_hospital_doctor.common.util;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/** RecyclerView helpers. */
public class RVUtils {

    private RVUtils() {
    }

    /** Stops the change animation so editing a row in place does not make it flicker. */
    public static void disableAnim(RecyclerView recyclerView) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        if (animator != null) {
            animator.setChangeDuration(0);
        }
    }
}
