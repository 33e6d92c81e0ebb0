/*
 * Gives typed access to the views of the no_disturb_activity layout: an AppBarLayout, a Toolbar
 * and a ListView. Both inflate overloads inflate the layout detached, attach it to the parent only
 * when asked, and hand the root to bind. bind looks up the app bar, the list and the toolbar by id
 * in that order. It throws a NullPointerException naming the first missing id, so a holder is only
 * returned when all three exist.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.nim.doctor.R;

public final class NoDisturbActivityBinding implements ViewBinding {
    /**
     * The root must be a LinearLayout because bind casts to it; any other root type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ListView noDisturbList;

    @NonNull
    public final Toolbar toolbar;

    private NoDisturbActivityBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull ListView noDisturbList,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.noDisturbList = noDisturbList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoDisturbActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoDisturbActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the returned view is the layout root and not the parent, so bind
        // searches the right tree.
        View root = inflater.inflate(R.layout.no_disturb_activity, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes addView throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoDisturbActivityBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.no_disturb_list;
            ListView noDisturbList = ViewBindings.findChildViewById(rootView, id);
            if (noDisturbList == null) {
                break missingId;
            }

            // The toolbar is checked last even though it is looked up by id like the rest, so a
            // layout missing both the list and the toolbar reports the list.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // All three lookups succeeded; the root is cast to LinearLayout here.
            return new NoDisturbActivityBinding((LinearLayout) rootView, appBarLayout,
                    noDisturbList, toolbar);
        }
        // id is the lookup that failed; e.g. if app_bar_layout is absent, no further lookups run
        // and the message names app_bar_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
