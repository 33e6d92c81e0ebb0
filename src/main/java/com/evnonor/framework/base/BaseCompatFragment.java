/*
 * Inflates the subclass's layout, binds its ButterKnife fields to that view, runs the onViewBound
 * hook from onViewCreated, and releases the binding in onDestroyView.
 */
package com.evnonor.framework.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base: inflates getLayoutResID, binds its ButterKnife views (released in
 * onDestroyView) and calls onViewBound once the view exists.
 */
public abstract class BaseCompatFragment extends Fragment {

    /**
     * Set only when a layout was inflated; it stays null when getLayoutResID returns 0, which is
     * why onDestroyView checks it.
     */
    private Unbinder mUnbinder;

    protected abstract int getLayoutResID();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layoutResID = getLayoutResID();
        // 0 means no layout: the Fragment default view is returned and nothing is bound.
        if (layoutResID == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(layoutResID, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewBound();
    }

    /**
     * Called once the fragment's view is created and bound.
     */
    public void onViewBound() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Cleared so a view recreated later gets a fresh binding, and a later onDestroyView
            // does not unbind the same binding again.
            mUnbinder = null;
        }
    }
}
