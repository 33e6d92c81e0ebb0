/*
 * Feeds a ViewPager a fixed list of fragments kept as the list passed in, with page n being list
 * item n.
 */
package com.velnetor.normallib.wallet.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of a tabbed wallet screen, one fragment each, in the list's order. */
public class TradeFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public TradeFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With this behaviour only the page in view is resumed; the other pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The list is used as passed in, so changing its size without notifying the adapter leaves
        // the count out of step.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
