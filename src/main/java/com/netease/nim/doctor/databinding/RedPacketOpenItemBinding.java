/*
 * Binds the red_packet_open_item layout, whose LinearLayout root contains a TextView for
 * packet_message. bind needs only one lookup, because packetLl is the root view itself rather than
 * a child.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.doctor.R;

public final class RedPacketOpenItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout packetLl;

  @NonNull
  public final TextView packetMessage;

  private RedPacketOpenItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout packetLl,
      @NonNull TextView packetMessage) {
    this.rootView = rootView;
    this.packetLl = packetLl;
    this.packetMessage = packetMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketOpenItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Root stays detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPacketOpenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.red_packet_open_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketOpenItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // No lookup: the root is cast directly, so packetLl and getRoot() return the same object,
      // and a non-LinearLayout root throws ClassCastException before any id check.
      LinearLayout packetLl = (LinearLayout) rootView;

      // Only packet_message is looked up, so it is the only id the exception can name.
      id = R.id.packet_message;
      TextView packetMessage = ViewBindings.findChildViewById(rootView, id);
      if (packetMessage == null) {
        break missingId;
      }

      return new RedPacketOpenItemBinding((LinearLayout) rootView, packetLl, packetMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
