/*
 * Serves a ViewPager from a list of ready-made views that the caller owns. Each page's key object
 * is the view itself. instantiateItem attaches the view to the pager and destroyItem detaches it.
 * getItemPosition looks the view up in the list, so notifyDataSetChanged can keep, move or drop
 * pages.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages made of ready views (one view per page). The caller may add pages to the list and then
 * call notifyDataSetChanged.
 */
public class ViewPagerAdapter1 extends PagerAdapter {

    /**
     * Stored as given, not copied, so later edits to the caller's list show up once
     * notifyDataSetChanged is called.
     */
    private final List<View> views;

    public ViewPagerAdapter1(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works only because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view that still has a parent is detached first, because addView throws for a view that
        // is already attached elsewhere.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int i = views.indexOf(object);
        // A view no longer in the list gives POSITION_NONE, so the pager destroys its page. A view
        // still in the list reports its current index, which may have shifted.
        return i < 0 ? POSITION_NONE : i;
    }
}
