/*
 * Binds the chat room tab layout, a LinearLayout root that is also exposed as chatRoomTabFragment;
 * bind performs no child lookups, only a null check and a cast.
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

public final class ChatRoomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatRoomTabFragment;

  private ChatRoomTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatRoomTabFragment) {
    this.rootView = rootView;
    this.chatRoomTabFragment = chatRoomTabFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as the inflated root, which
    // bind needs, while still applying the parent's layout params.
    View root = inflater.inflate(R.layout.chat_room_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomTabBinding bind(@NonNull View rootView) {
    // Checks at run time what @NonNull only declares; the exception message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout chatRoomTabFragment = (LinearLayout) rootView;

    // Both constructor arguments are the same reference.
    return new ChatRoomTabBinding((LinearLayout) rootView, chatRoomTabFragment);
  }
}
