/*
 * Binds the tab_layout_main layout, giving a tab's indicator image, its DropFake label and its
 * title text as fields over the LinearLayout root. inflate creates the views and calls bind. bind
 * fetches the three children in order and builds the instance only when all are present.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.doctor.R;
import com.netease.nim.uikit.common.ui.drop.DropFake;

public final class TabLayoutMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three view fields are non-null once construction succeeds, since bind throws before
   * reaching the constructor if any lookup fails.
   */
  @NonNull
  public final ImageView tabNewIndicator;

  @NonNull
  public final DropFake tabNewMsgLabel;

  @NonNull
  public final TextView tabTitleLabel;

  private TabLayoutMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tabNewIndicator, @NonNull DropFake tabNewMsgLabel,
      @NonNull TextView tabTitleLabel) {
    this.rootView = rootView;
    this.tabNewIndicator = tabNewIndicator;
    this.tabNewMsgLabel = tabNewMsgLabel;
    this.tabTitleLabel = tabTitleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return TabLayoutMainBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout parameters, and attaching happens below. So
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_layout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TabLayoutMainBinding.bind(root);
  }

  @NonNull
  public static TabLayoutMainBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, a failed lookup breaks out with id still holding that view's id, and
    // the exception after the block names it. For example, if only tab_title_label is absent, the
    // message reports that id.
    missingId: {
      id = R.id.tab_new_indicator;
      ImageView tabNewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabNewIndicator == null) {
        break missingId;
      }

      id = R.id.tab_new_msg_label;
      DropFake tabNewMsgLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabNewMsgLabel == null) {
        break missingId;
      }

      id = R.id.tab_title_label;
      TextView tabTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleLabel == null) {
        break missingId;
      }

      return new TabLayoutMainBinding((LinearLayout) rootView, tabNewIndicator, tabNewMsgLabel,
          tabTitleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
