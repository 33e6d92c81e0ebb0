/*
 * Binds the views of the login_activity layout into one object holding ten typed child references
 * plus its LinearLayout root. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated tree straight to bind. bind looks
 * up each required child by its R.id in a fixed order. It builds the instance only when every
 * lookup succeeds, and otherwise throws a NullPointerException naming the first absent id. The
 * instance holds nothing but these final references, so it stays tied to the single view tree it
 * was built from.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.nim.doctor.R;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;

public final class LoginActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to LinearLayout, so a root of any
   * other type fails with ClassCastException, but only after all child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The two login fields and the three register fields share the ClearableEditTextWithIcon class,
   * but each is bound by its own id, so they are separate views.
   */
  @NonNull
  public final ClearableEditTextWithIcon editLoginAccount;

  @NonNull
  public final ClearableEditTextWithIcon editLoginPassword;

  @NonNull
  public final ClearableEditTextWithIcon editRegisterAccount;

  @NonNull
  public final ClearableEditTextWithIcon editRegisterNickname;

  @NonNull
  public final ClearableEditTextWithIcon editRegisterPassword;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final LinearLayout registerLayout;

  @NonNull
  public final TextView registerLoginTip;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LoginActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ClearableEditTextWithIcon editLoginAccount,
      @NonNull ClearableEditTextWithIcon editLoginPassword,
      @NonNull ClearableEditTextWithIcon editRegisterAccount,
      @NonNull ClearableEditTextWithIcon editRegisterNickname,
      @NonNull ClearableEditTextWithIcon editRegisterPassword,
      @NonNull LinearLayout loginLayout, @NonNull LinearLayout registerLayout,
      @NonNull TextView registerLoginTip, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.editLoginAccount = editLoginAccount;
    this.editLoginPassword = editLoginPassword;
    this.editRegisterAccount = editRegisterAccount;
    this.editRegisterNickname = editRegisterNickname;
    this.editRegisterPassword = editRegisterPassword;
    this.loginLayout = loginLayout;
    this.registerLayout = registerLayout;
    this.registerLoginTip = registerLoginTip;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by hand below so that bind receives the
    // inflated root rather than the parent, which inflate returns when it attaches. The parent is
    // still passed so the inflater can build layout params from it.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order. If both edit_login_password and toolbar are absent, id still
    // holds edit_login_password when the break fires, so only that id is reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.edit_login_account;
      ClearableEditTextWithIcon editLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (editLoginAccount == null) {
        break missingId;
      }

      id = R.id.edit_login_password;
      ClearableEditTextWithIcon editLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (editLoginPassword == null) {
        break missingId;
      }

      id = R.id.edit_register_account;
      ClearableEditTextWithIcon editRegisterAccount = ViewBindings.findChildViewById(rootView, id);
      if (editRegisterAccount == null) {
        break missingId;
      }

      id = R.id.edit_register_nickname;
      ClearableEditTextWithIcon editRegisterNickname = ViewBindings.findChildViewById(rootView, id);
      if (editRegisterNickname == null) {
        break missingId;
      }

      id = R.id.edit_register_password;
      ClearableEditTextWithIcon editRegisterPassword = ViewBindings.findChildViewById(rootView, id);
      if (editRegisterPassword == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.register_layout;
      LinearLayout registerLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }

      id = R.id.register_login_tip;
      TextView registerLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (registerLoginTip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten children were found.
      return new LoginActivityBinding((LinearLayout) rootView, appBarLayout, editLoginAccount,
          editLoginPassword, editRegisterAccount, editRegisterNickname, editRegisterPassword,
          loginLayout, registerLayout, registerLoginTip, toolbar);
    }
    // getResourceName gives the id in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
