/*
 * Binds the settings_logout_footer layout and exposes its logout button next to the LinearLayout
 * root. inflate creates the tree and hands it to bind, which requires the button before building
 * the instance.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.doctor.R;

public final class SettingsLogoutFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button settingsButtonLogout;

  private SettingsLogoutFooterBinding(@NonNull LinearLayout rootView,
      @NonNull Button settingsButtonLogout) {
    this.rootView = rootView;
    this.settingsButtonLogout = settingsButtonLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLogoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return SettingsLogoutFooterBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLogoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout parameters, and attaching happens below. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.settings_logout_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SettingsLogoutFooterBinding.bind(root);
  }

  @NonNull
  public static SettingsLogoutFooterBinding bind(@NonNull View rootView) {
    int id = R.id.settings_button_logout;
    // The search covers the root's descendants, not the root itself. A missing button stops
    // binding with a NullPointerException whose message carries the resource name of
    // settings_button_logout.
    Button settingsButtonLogout = ViewBindings.findChildViewById(rootView, id);
    if (settingsButtonLogout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the bound root is not a LinearLayout.
    return new SettingsLogoutFooterBinding((LinearLayout) rootView, settingsButtonLogout);
  }
}
