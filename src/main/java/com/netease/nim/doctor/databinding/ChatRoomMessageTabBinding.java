/*
 * Binds the chat room message tab layout. Its root LinearLayout is the message layout itself, so
 * chatRoomMessageLayout and getRoot return the same view and no child lookup can fail.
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

public final class ChatRoomMessageTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatRoomMessageLayout;

  private ChatRoomMessageTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatRoomMessageLayout) {
    this.rootView = rootView;
    this.chatRoomMessageLayout = chatRoomMessageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomMessageTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomMessageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_room_message_tab, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. The root is added only after inflation, so
      // the view handed to bind is always the inflated root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomMessageTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only a null or non-LinearLayout root can make bind fail: with a NullPointerException above
    // or a ClassCastException here.
    LinearLayout chatRoomMessageLayout = (LinearLayout) rootView;

    return new ChatRoomMessageTabBinding((LinearLayout) rootView, chatRoomMessageLayout);
  }
}
