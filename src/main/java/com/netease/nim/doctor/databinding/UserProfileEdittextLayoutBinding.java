/*
 * Binds the user_profile_edittext_layout layout to typed references for its app bar, its clearable
 * edit text and its toolbar. Both inflate overloads end in bind. bind resolves the three children
 * in a fixed order and builds the instance only when all of them are found. Otherwise it throws an
 * exception naming the first missing id. The fields are final and set once in the private
 * constructor, so a binding keeps the views it found at bind time.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.nim.doctor.R;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;

public final class UserProfileEdittextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ClearableEditTextWithIcon edittext;

  @NonNull
  public final Toolbar toolbar;

  private UserProfileEdittextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ClearableEditTextWithIcon edittext,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.edittext = edittext;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can derive layout params. Attaching is done
    // by hand on the next lines, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_profile_edittext_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileEdittextLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The labelled block lets any failed lookup jump past the return, and id still holds the id
    // that failed.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.edittext;
      ClearableEditTextWithIcon edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new UserProfileEdittextLayoutBinding((LinearLayout) rootView, appBarLayout, edittext,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
