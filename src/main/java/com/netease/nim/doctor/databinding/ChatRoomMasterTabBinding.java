/*
 * Binds the chat room master tab layout, whose root LinearLayout is itself the master tab. bind
 * therefore finds no children and exposes the root twice, as getRoot and as masterTab.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.doctor.R;

public final class ChatRoomMasterTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout masterTab;

  private ChatRoomMasterTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout masterTab) {
    this.rootView = rootView;
    this.masterTab = masterTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomMasterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomMasterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_room_master_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomMasterTabBinding bind(@NonNull View rootView) {
    // This explicit check exists because @NonNull is not enforced at run time; a null root fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same reference as rootView; the cast throws ClassCastException for a root of another
    // type.
    LinearLayout masterTab = (LinearLayout) rootView;

    return new ChatRoomMasterTabBinding((LinearLayout) rootView, masterTab);
  }
}
