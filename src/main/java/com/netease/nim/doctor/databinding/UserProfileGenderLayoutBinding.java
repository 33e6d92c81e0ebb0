/*
 * Binds user_profile_gender_layout to typed references: an app bar, a toolbar and three rows
 * (female, male, other), each a RelativeLayout field paired with an ImageView check field. inflate
 * builds the view tree and hands it to bind. bind looks up the eight children in the order the
 * fields are declared and constructs the binding only when all of them are present. A failed
 * lookup stops the search at once, so only the first missing id is reported, even if later ones
 * are also absent.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.nim.doctor.R;

public final class UserProfileGenderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView femaleCheck;

  @NonNull
  public final RelativeLayout femaleLayout;

  @NonNull
  public final ImageView maleCheck;

  @NonNull
  public final RelativeLayout maleLayout;

  @NonNull
  public final ImageView otherCheck;

  @NonNull
  public final RelativeLayout otherLayout;

  @NonNull
  public final Toolbar toolbar;

  private UserProfileGenderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView femaleCheck,
      @NonNull RelativeLayout femaleLayout, @NonNull ImageView maleCheck,
      @NonNull RelativeLayout maleLayout, @NonNull ImageView otherCheck,
      @NonNull RelativeLayout otherLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.femaleCheck = femaleCheck;
    this.femaleLayout = femaleLayout;
    this.maleCheck = maleCheck;
    this.maleLayout = maleLayout;
    this.otherCheck = otherCheck;
    this.otherLayout = otherLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileGenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root stays detached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileGenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself does not attach. Attaching happens in the next step, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_profile_gender_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileGenderLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Example: if app_bar_layout and female_check are found but female_layout is not, the break
    // fires with id left at R.id.female_layout. The exception message then ends with that id's
    // resource name.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.female_check;
      ImageView femaleCheck = ViewBindings.findChildViewById(rootView, id);
      if (femaleCheck == null) {
        break missingId;
      }

      id = R.id.female_layout;
      RelativeLayout femaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (femaleLayout == null) {
        break missingId;
      }

      id = R.id.male_check;
      ImageView maleCheck = ViewBindings.findChildViewById(rootView, id);
      if (maleCheck == null) {
        break missingId;
      }

      id = R.id.male_layout;
      RelativeLayout maleLayout = ViewBindings.findChildViewById(rootView, id);
      if (maleLayout == null) {
        break missingId;
      }

      id = R.id.other_check;
      ImageView otherCheck = ViewBindings.findChildViewById(rootView, id);
      if (otherCheck == null) {
        break missingId;
      }

      id = R.id.other_layout;
      RelativeLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups succeeded, so every @NonNull field gets a real
      // view. The root must be a LinearLayout for the cast to pass.
      return new UserProfileGenderLayoutBinding((LinearLayout) rootView, appBarLayout, femaleCheck,
          femaleLayout, maleCheck, maleLayout, otherCheck, otherLayout, toolbar);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. It
    // runs only after a break, when id holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
