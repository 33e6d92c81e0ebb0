/*
 * Binds the message_system_notification_view_item layout, a LinearLayout item with eleven required
 * children: two Buttons, four TextViews, a HeadImageView, a LinearLayout, a RelativeLayout and two
 * plain Views. inflate produces the item and calls bind. bind resolves the children in
 * alphabetical id order and builds the holder only once all eleven are present; otherwise it
 * throws a NullPointerException carrying the first missing resource name. The holder keeps direct
 * references, so callers reach these views without further lookups.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.doctor.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public final class MessageSystemNotificationViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button agree;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final HeadImageView fromAccountHeadImage;

  @NonNull
  public final TextView fromAccountText;

  @NonNull
  public final TextView notificationTime;

  @NonNull
  public final LinearLayout operatorLayout;

  @NonNull
  public final TextView operatorResult;

  @NonNull
  public final Button reject;

  @NonNull
  public final RelativeLayout titleContentLayout;

  @NonNull
  public final View topLine;

  /**
   * Twelve arguments, the root plus eleven children; only bind calls it, after each child has been
   * found.
   */
  private MessageSystemNotificationViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button agree, @NonNull View bottomLine, @NonNull TextView contentText,
      @NonNull HeadImageView fromAccountHeadImage, @NonNull TextView fromAccountText,
      @NonNull TextView notificationTime, @NonNull LinearLayout operatorLayout,
      @NonNull TextView operatorResult, @NonNull Button reject,
      @NonNull RelativeLayout titleContentLayout, @NonNull View topLine) {
    this.rootView = rootView;
    this.agree = agree;
    this.bottomLine = bottomLine;
    this.contentText = contentText;
    this.fromAccountHeadImage = fromAccountHeadImage;
    this.fromAccountText = fromAccountText;
    this.notificationTime = notificationTime;
    this.operatorLayout = operatorLayout;
    this.operatorResult = operatorResult;
    this.reject = reject;
    this.titleContentLayout = titleContentLayout;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSystemNotificationViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: no layout parameters are taken from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageSystemNotificationViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a supplied parent only provides layout parameters.
    // attachToParent true then adds the root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.message_system_notification_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSystemNotificationViewItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Lookups stop at the first absence. If operator_layout and reject are both missing, the six
    // earlier lookups succeed, id becomes R.id.operator_layout, and the break reports that name
    // while reject is never checked.
    missingId: {
      id = R.id.agree;
      // The Button type comes from the variable; a view with this id but of another class causes
      // ClassCastException here instead of null.
      Button agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.from_account_head_image;
      HeadImageView fromAccountHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountHeadImage == null) {
        break missingId;
      }

      id = R.id.from_account_text;
      TextView fromAccountText = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountText == null) {
        break missingId;
      }

      id = R.id.notification_time;
      TextView notificationTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationTime == null) {
        break missingId;
      }

      id = R.id.operator_layout;
      // Typed as LinearLayout like the root, but found by its own id under the root rather than
      // taken from it.
      LinearLayout operatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (operatorLayout == null) {
        break missingId;
      }

      id = R.id.operator_result;
      TextView operatorResult = ViewBindings.findChildViewById(rootView, id);
      if (operatorResult == null) {
        break missingId;
      }

      id = R.id.reject;
      Button reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.title_content_layout;
      RelativeLayout titleContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleContentLayout == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the root cast requires a
      // LinearLayout.
      return new MessageSystemNotificationViewItemBinding((LinearLayout) rootView, agree,
          bottomLine, contentText, fromAccountHeadImage, fromAccountText, notificationTime,
          operatorLayout, operatorResult, reject, titleContentLayout, topLine);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message shows
    // a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
