/*
 * Binds user_profile_item, a single row with a RelativeLayout root that holds an attribute label,
 * a value text and a right-arrow image. inflate produces the view, and bind collects the three
 * children. bind returns a binding only when all three exist and otherwise throws with the first
 * missing id. Because bind is public and accepts any existing view, it can also wrap a row that
 * already sits inside a larger layout.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.doctor.R;

public final class UserProfileItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView attribute;

  @NonNull
  public final TextView value;

  private UserProfileItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowRight,
      @NonNull TextView attribute, @NonNull TextView value) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.attribute = attribute;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run in the order arrow_right, attribute, value. If arrow_right and value were both
    // absent, only arrow_right would appear in the error.
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.attribute;
      TextView attribute = ViewBindings.findChildViewById(rootView, id);
      if (attribute == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The view passed in must itself be a RelativeLayout, or this cast throws before any binding
      // is returned.
      return new UserProfileItemBinding((RelativeLayout) rootView, arrowRight, attribute, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
