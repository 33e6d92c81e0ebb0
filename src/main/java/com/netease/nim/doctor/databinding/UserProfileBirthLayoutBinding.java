/*
 * Binds the user_profile_birth_layout layout: an app bar with a toolbar, a RelativeLayout picker
 * area and a TextView for the birth value, under a LinearLayout root. inflate produces the tree
 * and calls bind, which resolves the four children in order and throws naming the first missing
 * one.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.nim.doctor.R;

public final class UserProfileBirthLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * birthPickerLayout and birthValue are found separately. bind does not check that the text sits
   * inside the picker area, only that both exist somewhere under the root.
   */
  @NonNull
  public final RelativeLayout birthPickerLayout;

  @NonNull
  public final TextView birthValue;

  @NonNull
  public final Toolbar toolbar;

  private UserProfileBirthLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout birthPickerLayout,
      @NonNull TextView birthValue, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.birthPickerLayout = birthPickerLayout;
    this.birthValue = birthValue;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileBirthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return UserProfileBirthLayoutBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileBirthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters without attaching it. The addView below
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_profile_birth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return UserProfileBirthLayoutBinding.bind(root);
  }

  @NonNull
  public static UserProfileBirthLayoutBinding bind(@NonNull View rootView) {
    int id;
    // For example, if birth_picker_layout is absent, the break leaves id at that view's id, so
    // birth_value and toolbar are never searched and the message names birth_picker_layout.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.birth_picker_layout;
      RelativeLayout birthPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthPickerLayout == null) {
        break missingId;
      }

      id = R.id.birth_value;
      TextView birthValue = ViewBindings.findChildViewById(rootView, id);
      if (birthValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. This throws ClassCastException if the
      // root is not a LinearLayout.
      return new UserProfileBirthLayoutBinding((LinearLayout) rootView, appBarLayout,
          birthPickerLayout, birthValue, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
