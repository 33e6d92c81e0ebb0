/*
 * Binds the unread_ack_msg_fragment layout, exposing its TeamInfoGridView member grid alongside
 * the LinearLayout root. inflate creates the tree and calls bind, which requires the grid before
 * building the instance.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.doctor.R;
import com.netease.nim.uikit.business.team.ui.TeamInfoGridView;

public final class UnreadAckMsgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TeamInfoGridView teamMemberGrid;

  private UnreadAckMsgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TeamInfoGridView teamMemberGrid) {
    this.rootView = rootView;
    this.teamMemberGrid = teamMemberGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnreadAckMsgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return UnreadAckMsgFragmentBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static UnreadAckMsgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The view is attached by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.unread_ack_msg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return UnreadAckMsgFragmentBinding.bind(root);
  }

  @NonNull
  public static UnreadAckMsgFragmentBinding bind(@NonNull View rootView) {
    int id = R.id.team_member_grid;
    // Searches only the root's descendants. A missing grid ends in a NullPointerException whose
    // message carries the resource name of team_member_grid.
    TeamInfoGridView teamMemberGrid = ViewBindings.findChildViewById(rootView, id);
    if (teamMemberGrid == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
    return new UnreadAckMsgFragmentBinding((LinearLayout) rootView, teamMemberGrid);
  }
}
