/*
 * Feeds the quick-reply panel's ViewPager from two parallel lists the caller supplies and keeps:
 * fragments gives the page at each position and titles its tab text. Both lists must be in the
 * same order, and titles at least as long as fragments.
 */
package com.netease.nim.uikit.business.session.module.input;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.netease.nim.uikit.business.session.quick.QuickReplyFragment;

import java.util.List;

/**
 * Pages of the quick-reply panel: one QuickReplyFragment per group, titled by the group name.
 */
public class QuickReplyPagerAdapter extends FragmentStatePagerAdapter {
    private final List<QuickReplyFragment> fragments;
    private final List<String> titles;

    public QuickReplyPagerAdapter(FragmentManager fm, List<QuickReplyFragment> fragments, List<String> titles) {
        // With this behaviour only the page on screen reaches RESUMED; the other live pages stop
        // at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the caller's prebuilt instance, so a page rebuilt after being destroyed gets the
        // same fragment object again.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
