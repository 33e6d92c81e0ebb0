package com.evnonor.internet_hospital_doctor.doctor.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a tabbed screen (work platform, prescription templates, add drugs): the titles are
 * given first, the fragments later through setFragments, one per title in the same order.
 */
public class DoctorWorkPlatformAdapter extends FragmentPagerAdapter {

    private final String[] mTitles;
    private List<Fragment> mFragments = new ArrayList<>();

    public DoctorWorkPlatformAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        mTitles = titles;
    }

    public void setFragments(List<Fragment> fragments) {
        mFragments = fragments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles != null && position < mTitles.length ? mTitles[position] : null;
    }
}
