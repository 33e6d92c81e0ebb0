/*
 * Wraps the message_questionnaire_confirm_result layout, whose RelativeLayout root holds two
 * TextViews, btnTip and tvTitle. Either inflate method leads to bind, which resolves both children
 * by id and throws a NullPointerException naming the first one absent.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.doctor.R;

public final class MessageQuestionnaireConfirmResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after both lookups succeed, so the fields are never null.
   */
  private MessageQuestionnaireConfirmResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTip = btnTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageQuestionnaireConfirmResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageQuestionnaireConfirmResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters here. Attaching happens below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.message_questionnaire_confirm_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageQuestionnaireConfirmResultBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // btn_tip is checked before tv_title, so when both are missing the error names btn_tip.
    missingId: {
      id = R.id.btn_tip;
      TextView btnTip = ViewBindings.findChildViewById(rootView, id);
      if (btnTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a RelativeLayout.
      return new MessageQuestionnaireConfirmResultBinding((RelativeLayout) rootView, btnTip,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
