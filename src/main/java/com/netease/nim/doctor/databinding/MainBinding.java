/*
 * Binds the main layout, whose root is a RelativeLayout, into five typed child references: app
 * bar, toolbar, tab strip, pager and the DropCover found under unread_cover. Both inflate
 * overloads funnel into bind. bind looks up each child by id and either returns a fully populated
 * binding or throws a NullPointerException naming the first id it could not find.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.nim.doctor.R;
import com.netease.nim.doctor.common.ui.viewpager.PagerSlidingTabStrip;
import com.netease.nim.uikit.common.ui.drop.DropCover;

public final class MainBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the given root to that type. getRoot returns it
   * without any further lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ViewPager mainTabPager;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed DropCover. If a view of another class sits under unread_cover, the assignment in bind
   * throws ClassCastException, not the missing-view NullPointerException.
   */
  @NonNull
  public final DropCover unreadCover;

  private MainBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ViewPager mainTabPager, @NonNull PagerSlidingTabStrip tabs,
      @NonNull Toolbar toolbar, @NonNull DropCover unreadCover) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.mainTabPager = mainTabPager;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.unreadCover = unreadCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params; attachment happens afterwards
   * through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The order of lookups decides which id is reported. A layout lacking both tabs and
    // unread_cover reports tabs, because that lookup runs first and breaks out.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.main_tab_pager;
      ViewPager mainTabPager = ViewBindings.findChildViewById(rootView, id);
      if (mainTabPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unread_cover;
      DropCover unreadCover = ViewBindings.findChildViewById(rootView, id);
      if (unreadCover == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new MainBinding((RelativeLayout) rootView, appBarLayout, mainTabPager, tabs, toolbar,
          unreadCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
