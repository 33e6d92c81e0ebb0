/*
 * Binds the setting_item_base row, a RelativeLayout whose ten child views are title, detail and
 * tip labels, a HeadImageView with its own title and detail labels, two ImageViews, a SwitchButton
 * and a plain View with the id line. All ten must be present for bind to succeed, so a layout
 * variant lacking any one of them fails there. The binding changes no visibility or content; it
 * only resolves the views once so callers can read and set them.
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
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.widget.SwitchButton;

public final class SettingItemBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final TextView headDetailLabel;

  @NonNull
  public final HeadImageView headImage;

  @NonNull
  public final TextView headTitleLabel;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Field names mirror the ids exactly: settingItemIndicator and settingItemToggle come from
   * setting_ ids, while settingsItemIcon comes from settings_item_icon.
   */
  @NonNull
  public final ImageView settingItemIndicator;

  @NonNull
  public final SwitchButton settingItemToggle;

  @NonNull
  public final ImageView settingsItemIcon;

  @NonNull
  public final TextView tipLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Takes eleven references, root first, in the order bind passes them; each is assigned once and
   * never replaced.
   */
  private SettingItemBaseBinding(@NonNull RelativeLayout rootView, @NonNull TextView detailLabel,
      @NonNull TextView headDetailLabel, @NonNull HeadImageView headImage,
      @NonNull TextView headTitleLabel, @NonNull View line, @NonNull ImageView settingItemIndicator,
      @NonNull SwitchButton settingItemToggle, @NonNull ImageView settingsItemIcon,
      @NonNull TextView tipLabel, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.detailLabel = detailLabel;
    this.headDetailLabel = headDetailLabel;
    this.headImage = headImage;
    this.headTitleLabel = headTitleLabel;
    this.line = line;
    this.settingItemIndicator = settingItemIndicator;
    this.settingItemToggle = settingItemToggle;
    this.settingsItemIcon = settingsItemIcon;
    this.tipLabel = tipLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Root stays detached and without container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the RelativeLayout root that bind needs; parent only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.setting_item_base, parent, false);
    // With attachToParent true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemBaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // ids are checked in the order the fields are declared; if only settings_item_icon were
      // absent, the first seven lookups pass and the exception names settings_item_icon.
      id = R.id.detail_label;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.head_detail_label;
      TextView headDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (headDetailLabel == null) {
        break missingId;
      }

      id = R.id.head_image;
      HeadImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.head_title_label;
      TextView headTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (headTitleLabel == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.setting_item_indicator;
      ImageView settingItemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (settingItemIndicator == null) {
        break missingId;
      }

      id = R.id.setting_item_toggle;
      SwitchButton settingItemToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingItemToggle == null) {
        break missingId;
      }

      id = R.id.settings_item_icon;
      ImageView settingsItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemIcon == null) {
        break missingId;
      }

      id = R.id.tip_label;
      TextView tipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipLabel == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new SettingItemBaseBinding((RelativeLayout) rootView, detailLabel, headDetailLabel,
          headImage, headTitleLabel, line, settingItemIndicator, settingItemToggle, settingsItemIcon,
          tipLabel, titleLabel);
    }
    // The numeric id becomes its resource name so the message says which of the ten views is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
