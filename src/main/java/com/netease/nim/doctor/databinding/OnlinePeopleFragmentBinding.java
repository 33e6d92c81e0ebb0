/*
 * Binds the online_people_fragment layout, a LinearLayout root holding a RecyclerView and a
 * PullToRefreshLayout, and exposes both as non-null fields. Each inflate overload inflates the
 * layout and hands the root to bind, which looks up the two ids and either builds the binding or
 * throws for the first one missing.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.doctor.R;
import com.netease.nim.uikit.common.ui.ptr2.PullToRefreshLayout;

public final class OnlinePeopleFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PullToRefreshLayout swipeRefresh;

  private OnlinePeopleFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull PullToRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinePeopleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; getRoot() must be added to a
    // container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlinePeopleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.online_people_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlinePeopleFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // recycler_view is checked before swipe_refresh, so if both are absent the exception names
      // recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      PullToRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new OnlinePeopleFragmentBinding((LinearLayout) rootView, recyclerView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
