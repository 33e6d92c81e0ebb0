/*
 * Binds the red_packet_item layout, a FrameLayout root holding two RelativeLayout groups and six
 * TextViews whose names pair a Rev and a Send variant of each of three text slots. Both variants
 * are resolved together; the binding sets no text or visibility, so choosing which group to show
 * is up to the caller. inflate forwards to bind, which fails fast with a NullPointerException
 * naming the first id it cannot find.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.doctor.R;

public final class RedPacketItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Group for the Rev text views; bind requires it and briSend to both exist in every inflation of
   * the layout.
   */
  @NonNull
  public final RelativeLayout briRev;

  @NonNull
  public final RelativeLayout briSend;

  @NonNull
  public final TextView tvBriMessRev;

  @NonNull
  public final TextView tvBriMessSend;

  @NonNull
  public final TextView tvBriNameRev;

  @NonNull
  public final TextView tvBriNameSend;

  @NonNull
  public final TextView tvBriTargetRev;

  @NonNull
  public final TextView tvBriTargetSend;

  /**
   * Private; only bind calls it, after all eight lookups have succeeded.
   */
  private RedPacketItemBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout briRev,
      @NonNull RelativeLayout briSend, @NonNull TextView tvBriMessRev,
      @NonNull TextView tvBriMessSend, @NonNull TextView tvBriNameRev,
      @NonNull TextView tvBriNameSend, @NonNull TextView tvBriTargetRev,
      @NonNull TextView tvBriTargetSend) {
    this.rootView = rootView;
    this.briRev = briRev;
    this.briSend = briSend;
    this.tvBriMessRev = tvBriMessRev;
    this.tvBriMessSend = tvBriMessSend;
    this.tvBriNameRev = tvBriNameRev;
    this.tvBriNameSend = tvBriNameSend;
    this.tvBriTargetRev = tvBriTargetRev;
    this.tvBriTargetSend = tvBriTargetSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPacketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the FrameLayout root is returned for bind; attaching
    // happens only through addView below.
    View root = inflater.inflate(R.layout.red_packet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // ids are tried in the order bri_rev, bri_send, then the Rev/Send text pairs; if only
      // tv_bri_name_send were absent, the first five lookups pass and the exception names
      // tv_bri_name_send.
      id = R.id.bri_rev;
      RelativeLayout briRev = ViewBindings.findChildViewById(rootView, id);
      if (briRev == null) {
        break missingId;
      }

      id = R.id.bri_send;
      RelativeLayout briSend = ViewBindings.findChildViewById(rootView, id);
      if (briSend == null) {
        break missingId;
      }

      id = R.id.tv_bri_mess_rev;
      TextView tvBriMessRev = ViewBindings.findChildViewById(rootView, id);
      if (tvBriMessRev == null) {
        break missingId;
      }

      id = R.id.tv_bri_mess_send;
      TextView tvBriMessSend = ViewBindings.findChildViewById(rootView, id);
      if (tvBriMessSend == null) {
        break missingId;
      }

      id = R.id.tv_bri_name_rev;
      TextView tvBriNameRev = ViewBindings.findChildViewById(rootView, id);
      if (tvBriNameRev == null) {
        break missingId;
      }

      id = R.id.tv_bri_name_send;
      TextView tvBriNameSend = ViewBindings.findChildViewById(rootView, id);
      if (tvBriNameSend == null) {
        break missingId;
      }

      id = R.id.tv_bri_target_rev;
      TextView tvBriTargetRev = ViewBindings.findChildViewById(rootView, id);
      if (tvBriTargetRev == null) {
        break missingId;
      }

      id = R.id.tv_bri_target_send;
      TextView tvBriTargetSend = ViewBindings.findChildViewById(rootView, id);
      if (tvBriTargetSend == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new RedPacketItemBinding((FrameLayout) rootView, briRev, briSend, tvBriMessRev,
          tvBriMessSend, tvBriNameRev, tvBriNameSend, tvBriTargetRev, tvBriTargetSend);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
