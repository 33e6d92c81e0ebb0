/*
 * Binds the chat room fragment layout: a LinearLayout holding a back arrow, a view stub, a tab
 * strip, an image view, a view pager, an online status text and a frame layout. inflate builds the
 * tree, and bind looks up all seven children in alphabetical order of their IDs. A binding exists
 * only when every one of them was found.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.doctor.R;
import com.netease.nim.doctor.common.ui.viewpager.PagerSlidingTabStrip;

public final class ChatRoomFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrow;

  /**
   * Keeps the stub itself. Once the stub is inflated it is replaced in the hierarchy, but this
   * final field still points at the stub, not at the inflated view.
   */
  @NonNull
  public final ViewStub barrageViewStub;

  @NonNull
  public final PagerSlidingTabStrip chatRoomTabs;

  @NonNull
  public final ImageView chatRoomView;

  @NonNull
  public final ViewPager chatRoomViewpager;

  @NonNull
  public final TextView onlineStatus;

  @NonNull
  public final FrameLayout viewLayout;

  private ChatRoomFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView backArrow,
      @NonNull ViewStub barrageViewStub, @NonNull PagerSlidingTabStrip chatRoomTabs,
      @NonNull ImageView chatRoomView, @NonNull ViewPager chatRoomViewpager,
      @NonNull TextView onlineStatus, @NonNull FrameLayout viewLayout) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.barrageViewStub = barrageViewStub;
    this.chatRoomTabs = chatRoomTabs;
    this.chatRoomView = chatRoomView;
    this.chatRoomViewpager = chatRoomViewpager;
    this.onlineStatus = onlineStatus;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the fragment layout's own root, which bind
    // requires; passing the parent still applies its layout params to that root.
    View root = inflater.inflate(R.layout.chat_room_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with false, the caller must attach the
      // returned root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.barrage_view_stub;
      // The stub is found by its own ID like any other child; this lookup does not inflate it.
      ViewStub barrageViewStub = ViewBindings.findChildViewById(rootView, id);
      if (barrageViewStub == null) {
        break missingId;
      }

      id = R.id.chat_room_tabs;
      PagerSlidingTabStrip chatRoomTabs = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomTabs == null) {
        break missingId;
      }

      id = R.id.chat_room_view;
      ImageView chatRoomView = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomView == null) {
        break missingId;
      }

      // chat_room_view and chat_room_viewpager are separate IDs; when both are missing, the lookup
      // order means chat_room_view is the one named.
      id = R.id.chat_room_viewpager;
      ViewPager chatRoomViewpager = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomViewpager == null) {
        break missingId;
      }

      id = R.id.online_status;
      TextView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.view_layout;
      FrameLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for another root type, before the binding
      // is built.
      return new ChatRoomFragmentBinding((LinearLayout) rootView, backArrow, barrageViewStub,
          chatRoomTabs, chatRoomView, chatRoomViewpager, onlineStatus, viewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
