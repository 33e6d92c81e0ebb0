/*
 * Binds the chat room barrage layout, a RelativeLayout holding one BarrageSurfaceView; inflate
 * builds the tree and bind requires that single child before constructing the binding.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.doctor.R;
import com.netease.nim.uikit.common.ui.barrage.BarrageSurfaceView;

public final class ChatRoomBarrageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarrageSurfaceView barrageView;

  private ChatRoomBarrageBinding(@NonNull RelativeLayout rootView,
      @NonNull BarrageSurfaceView barrageView) {
    this.rootView = rootView;
    this.barrageView = barrageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. When attachToParent is true it must be
   * non-null, because the root is then added to it with addView.
   */
  @NonNull
  public static ChatRoomBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_room_barrage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomBarrageBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its ID.
    int id;
    missingId: {
      // With a single lookup, the error path can only report barrage_view, as a resource name
      // ending in id/barrage_view.
      id = R.id.barrage_view;
      BarrageSurfaceView barrageView = ViewBindings.findChildViewById(rootView, id);
      if (barrageView == null) {
        break missingId;
      }

      // getRoot returns the RelativeLayout cast here; a root of another type throws
      // ClassCastException.
      return new ChatRoomBarrageBinding((RelativeLayout) rootView, barrageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
