/*
 * Binds the map_view_amap_navigation_layout layout: a RelativeLayout root holding an app bar, a
 * toolbar and a FrameLayout map container. The inflate overloads create the tree and pass it to
 * bind. bind resolves the three ids in order and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.nim.doctor.R;

public final class MapViewAmapNavigationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Uses the same id, autonavi_mapView, as MapViewAmapLayoutBinding's map container; each binding
   * resolves it only within its own tree.
   */
  @NonNull
  public final FrameLayout autonaviMapView;

  @NonNull
  public final Toolbar toolbar;

  private MapViewAmapNavigationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout autonaviMapView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.autonaviMapView = autonaviMapView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewAmapNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attachment; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapViewAmapNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root itself. The parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.map_view_amap_navigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapViewAmapNavigationLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // With three lookups, a tree missing only the toolbar passes the first two checks and reports
    // toolbar. A tree missing everything reports app_bar_layout.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.autonavi_mapView;
      FrameLayout autonaviMapView = ViewBindings.findChildViewById(rootView, id);
      if (autonaviMapView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only after all three children were found, so a
      // wrongly typed root still fails later than a missing child would.
      return new MapViewAmapNavigationLayoutBinding((RelativeLayout) rootView, appBarLayout,
          autonaviMapView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
