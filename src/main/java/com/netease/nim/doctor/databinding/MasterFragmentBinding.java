/*
 * Binds the master_fragment layout: a LinearLayout root with seven children. These are a
 * ChatRoomImageView, text views for master_name, online_total and announce_content, and three
 * LinearLayouts under nick_layout, announce_layout and no_announce_layout. Both inflate methods
 * end in bind, which resolves the ids one by one and builds the binding only when all are present.
 * Otherwise bind throws a NullPointerException naming the first missing id. The binding only holds
 * references and sets no text or visibility itself.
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
import com.netease.nim.doctor.chatroom.widget.ChatRoomImageView;

public final class MasterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView announceContent;

  @NonNull
  public final LinearLayout announceLayout;

  /**
   * Typed as ChatRoomImageView. A view of another class under master_head_image makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ChatRoomImageView masterHeadImage;

  @NonNull
  public final TextView masterName;

  @NonNull
  public final LinearLayout nickLayout;

  @NonNull
  public final LinearLayout noAnnounceLayout;

  @NonNull
  public final TextView onlineTotal;

  private MasterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView announceContent, @NonNull LinearLayout announceLayout,
      @NonNull ChatRoomImageView masterHeadImage, @NonNull TextView masterName,
      @NonNull LinearLayout nickLayout, @NonNull LinearLayout noAnnounceLayout,
      @NonNull TextView onlineTotal) {
    this.rootView = rootView;
    this.announceContent = announceContent;
    this.announceLayout = announceLayout;
    this.masterHeadImage = masterHeadImage;
    this.masterName = masterName;
    this.nickLayout = nickLayout;
    this.noAnnounceLayout = noAnnounceLayout;
    this.onlineTotal = onlineTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.master_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The first lookup here is announce_content, so a tree missing every child reports
    // announce_content.
    missingId: {
      id = R.id.announce_content;
      TextView announceContent = ViewBindings.findChildViewById(rootView, id);
      if (announceContent == null) {
        break missingId;
      }

      id = R.id.announce_layout;
      LinearLayout announceLayout = ViewBindings.findChildViewById(rootView, id);
      if (announceLayout == null) {
        break missingId;
      }

      id = R.id.master_head_image;
      ChatRoomImageView masterHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (masterHeadImage == null) {
        break missingId;
      }

      id = R.id.master_name;
      TextView masterName = ViewBindings.findChildViewById(rootView, id);
      if (masterName == null) {
        break missingId;
      }

      id = R.id.nick_layout;
      LinearLayout nickLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickLayout == null) {
        break missingId;
      }

      id = R.id.no_announce_layout;
      LinearLayout noAnnounceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAnnounceLayout == null) {
        break missingId;
      }

      id = R.id.online_total;
      TextView onlineTotal = ViewBindings.findChildViewById(rootView, id);
      if (onlineTotal == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded. The cast to LinearLayout throws
      // ClassCastException if the root has another type.
      return new MasterFragmentBinding((LinearLayout) rootView, announceContent, announceLayout,
          masterHeadImage, masterName, nickLayout, noAnnounceLayout, onlineTotal);
    }
    // id holds the lookup that failed, since each break happens right after its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
