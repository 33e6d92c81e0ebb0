/*
 * Binds the main_tab_fragment_container layout, keeping its LinearLayout root and the one child
 * found by R.id.contact_loading_frame. With only one required view, bind checks it directly
 * instead of using a labelled block. If that view is absent, bind throws a NullPointerException
 * naming the id.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.doctor.R;

public final class MainTabFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under contact_loading_frame is accepted, and callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View contactLoadingFrame;

  private MainTabFragmentContainerBinding(@NonNull LinearLayout rootView,
      @NonNull View contactLoadingFrame) {
    this.rootView = rootView;
    this.contactLoadingFrame = contactLoadingFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_tab_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabFragmentContainerBinding bind(@NonNull View rootView) {
    View contactLoadingFrame = ViewBindings.findChildViewById(rootView, R.id.contact_loading_frame);
    if (contactLoadingFrame == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.contact_loading_frame);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout only after the child has been found, so a root of another
    // type throws ClassCastException here.
    return new MainTabFragmentContainerBinding((LinearLayout) rootView, contactLoadingFrame);
  }
}
