package com.evnonor.internet_hospital_doctor.doctor.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a home screen's view pager: one fixed fragment per tab, in tab order. Only the page on
 * screen is told it is visible to the user.
 */
public class AdapterFragment extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public AdapterFragment(FragmentManager fm, List<Fragment> fragments) {
        // The old behaviour: pages hear setUserVisibleHint, which starts their lazy loading.
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
