/*
 * Binds the chat room online-people tab layout, whose root LinearLayout doubles as
 * onlinePeopleTab; bind checks for null, casts and wraps the root, with no children to find.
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

public final class ChatRoomPeopleTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the private rootView, so changes made through either affect one
   * view.
   */
  @NonNull
  public final LinearLayout onlinePeopleTab;

  private ChatRoomPeopleTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout onlinePeopleTab) {
    this.rootView = rootView;
    this.onlinePeopleTab = onlinePeopleTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes have no parent to
   * produce layout params from.
   */
  @NonNull
  public static ChatRoomPeopleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomPeopleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_room_people_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomPeopleTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    LinearLayout onlinePeopleTab = (LinearLayout) rootView;

    return new ChatRoomPeopleTabBinding((LinearLayout) rootView, onlinePeopleTab);
  }
}
