/*
 * Binds the activity_robot_profile layout, whose root is a LinearLayout, to typed fields. Either
 * inflate overload builds the layout and passes its root to bind. bind looks up seven required
 * children by id and constructs the object only if every one is found; otherwise it throws and
 * names the first missing id. Fields are final and non-null once an instance exists.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.nim.doctor.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public final class ActivityRobotProfileBinding implements ViewBinding {
  /**
   * getRoot returns this field as a LinearLayout, matching the cast that bind applies to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btChat;

  /**
   * Declared as the uikit HeadImageView; if the view with this id is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HeadImageView hvRobot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRobotAccount;

  @NonNull
  public final TextView tvRobotInfo;

  @NonNull
  public final TextView tvRobotName;

  private ActivityRobotProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btChat, @NonNull HeadImageView hvRobot,
      @NonNull Toolbar toolbar, @NonNull TextView tvRobotAccount, @NonNull TextView tvRobotInfo,
      @NonNull TextView tvRobotName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btChat = btChat;
    this.hvRobot = hvRobot;
    this.toolbar = toolbar;
    this.tvRobotAccount = tvRobotAccount;
    this.tvRobotInfo = tvRobotInfo;
    this.tvRobotName = tvRobotName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRobotProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRobotProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. The root is added to parent
    // afterwards when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_robot_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRobotProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so a break from any check leaves id on the view that was
    // not found. For example, if tv_robot_info is absent, tv_robot_name is never looked up and
    // tv_robot_info is reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bt_chat;
      Button btChat = ViewBindings.findChildViewById(rootView, id);
      if (btChat == null) {
        break missingId;
      }

      id = R.id.hv_robot;
      HeadImageView hvRobot = ViewBindings.findChildViewById(rootView, id);
      if (hvRobot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_robot_account;
      TextView tvRobotAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotAccount == null) {
        break missingId;
      }

      id = R.id.tv_robot_info;
      TextView tvRobotInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotInfo == null) {
        break missingId;
      }

      id = R.id.tv_robot_name;
      TextView tvRobotName = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another class throws
      // ClassCastException even after all lookups succeed.
      return new ActivityRobotProfileBinding((LinearLayout) rootView, appBarLayout, btChat, hvRobot,
          toolbar, tvRobotAccount, tvRobotInfo, tvRobotName);
    }
    // getResourceName gives the readable name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
