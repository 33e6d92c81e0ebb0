/*
 * Connects the message_search_activity layout to typed fields: an AppBarLayout, a Toolbar, an
 * AutoRefreshListView and the RelativeLayout root. The root is exposed twice, as getRoot and as
 * globalSearchRoot. inflate delegates to bind, which checks the three child views in turn and
 * throws naming the first one not found.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.nim.doctor.R;
import com.netease.nim.uikit.common.ui.listview.AutoRefreshListView;

public final class MessageSearchActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView; bind assigns it from the root, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout globalSearchRoot;

  @NonNull
  public final AutoRefreshListView searchResultList;

  @NonNull
  public final Toolbar toolbar;

  private MessageSearchActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout globalSearchRoot,
      @NonNull AutoRefreshListView searchResultList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.globalSearchRoot = globalSearchRoot;
    this.searchResultList = searchResultList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters during inflation. A true attachToParent
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.message_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSearchActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // id is set before each lookup, so the message below names whichever of app_bar_layout,
    // searchResultList or toolbar was absent first.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Taken from the root view itself rather than looked up, so no null check applies. It throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout globalSearchRoot = (RelativeLayout) rootView;

      id = R.id.searchResultList;
      AutoRefreshListView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as globalSearchRoot.
      return new MessageSearchActivityBinding((RelativeLayout) rootView, appBarLayout,
          globalSearchRoot, searchResultList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
