/*
 * Binds the blacklist screen layout: an app bar, a list view, a network status bar and a toolbar.
 * inflate produces the tree and hands its root to bind, which looks the children up in a fixed
 * order. bind wraps the status bar in its own NetworkStatusBarBinding, so callers reach that bar's
 * views through notifyBar.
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

public final class BlackListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ListView blackListView;

  /**
   * Holds a nested binding rather than a raw view, because notify_bar is bound as a layout of its
   * own.
   */
  @NonNull
  public final NetworkStatusBarBinding notifyBar;

  @NonNull
  public final Toolbar toolbar;

  private BlackListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ListView blackListView,
      @NonNull NetworkStatusBarBinding notifyBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.blackListView = blackListView;
    this.notifyBar = notifyBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned to bind.
    // Attachment is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.black_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackListActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.black_list_view;
      ListView blackListView = ViewBindings.findChildViewById(rootView, id);
      if (blackListView == null) {
        break missingId;
      }

      id = R.id.notify_bar;
      // Found as a plain View and then passed to NetworkStatusBarBinding.bind, so this step only
      // checks that a view with this ID exists. Any failure inside that call surfaces before the
      // toolbar is checked.
      View notifyBar = ViewBindings.findChildViewById(rootView, id);
      if (notifyBar == null) {
        break missingId;
      }
      NetworkStatusBarBinding binding_notifyBar = NetworkStatusBarBinding.bind(notifyBar);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the tree's root is of a different type.
      return new BlackListActivityBinding((LinearLayout) rootView, appBarLayout, blackListView,
          binding_notifyBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
