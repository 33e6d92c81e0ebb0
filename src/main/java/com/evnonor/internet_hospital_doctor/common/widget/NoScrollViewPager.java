package com.evnonor.internet_hospital_doctor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** ViewPager whose swiping can be turned off and whose page changes can skip the slide animation. */
public class NoScrollViewPager extends ViewPager {

    private boolean noScroll = false;
    private boolean disableScrollAnimator = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** true: the user cannot swipe between pages; code still switches them. */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    /** true: setCurrentItem(int) jumps without the slide animation. */
    public void setDisableScrollAnimator(boolean disable) {
        this.disableScrollAnimator = disable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, !disableScrollAnimator);
    }
}
