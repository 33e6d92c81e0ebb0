/*
 * Gives typed access to the views of the activity_privatization_config layout. bind finds each
 * required child by id and, only when all are present, builds an instance whose final fields hold
 * them. The inflate overloads create the layout and then pass through bind, so both entry points
 * share the same lookup order and failure path. A missing view ends in a NullPointerException that
 * names its resource id.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.nim.doctor.R;
import com.netease.nim.uikit.common.ui.widget.SwitchButton;

public final class ActivityPrivatizationConfigBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a ConstraintLayout, the type that bind casts the root
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnReadConfig;

  @NonNull
  public final EditText edtConfigUrl;

  @NonNull
  public final LinearLayout llEditUrlContainer;

  /**
   * Declared as the uikit SwitchButton, so the view with this id must be that class or a subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchButton privatizationEnableToggle;

  @NonNull
  public final RelativeLayout rlEnableContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPrivatizationConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnReadConfig,
      @NonNull EditText edtConfigUrl, @NonNull LinearLayout llEditUrlContainer,
      @NonNull SwitchButton privatizationEnableToggle, @NonNull RelativeLayout rlEnableContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnReadConfig = btnReadConfig;
    this.edtConfigUrl = edtConfigUrl;
    this.llEditUrlContainer = llEditUrlContainer;
    this.privatizationEnableToggle = privatizationEnableToggle;
    this.rlEnableContainer = rlEnableContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivatizationConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivatizationConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params from parent while
    // the returned View stays the layout root. It is attached by hand only when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_privatization_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivatizationConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it holding the id that failed; the first
    // missing view in this order is the one reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_read_config;
      Button btnReadConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnReadConfig == null) {
        break missingId;
      }

      id = R.id.edt_config_url;
      EditText edtConfigUrl = ViewBindings.findChildViewById(rootView, id);
      if (edtConfigUrl == null) {
        break missingId;
      }

      id = R.id.ll_edit_url_container;
      LinearLayout llEditUrlContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEditUrlContainer == null) {
        break missingId;
      }

      id = R.id.privatization_enable_toggle;
      SwitchButton privatizationEnableToggle = ViewBindings.findChildViewById(rootView, id);
      if (privatizationEnableToggle == null) {
        break missingId;
      }

      id = R.id.rl_enable_container;
      RelativeLayout rlEnableContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlEnableContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeeded; a root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new ActivityPrivatizationConfigBinding((ConstraintLayout) rootView, appBarLayout,
          btnReadConfig, edtConfigUrl, llEditUrlContainer, privatizationEnableToggle,
          rlEnableContainer, toolbar);
    }
    // Runs only after a break; getResourceName converts the failed id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
