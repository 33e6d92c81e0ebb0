/*
 * Binds the user_profile_activity layout, whose root is a ScrollView, into typed fields for the
 * profile header, the buddy and chat buttons, three LinearLayout groups and five profile rows.
 * inflate creates the tree and passes its root to bind, which looks up every required child in
 * alphabetical id order and throws on the first one absent. The alias, birthday, email, phone and
 * signature rows are found as plain views and wrapped in UserProfileItemBinding. Callers reach
 * those rows' inner views through the nested bindings, not through this class.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.nim.doctor.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public final class UserProfileActivityBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot() returns the scroll container, and bind's cast fails with
   * ClassCastException for any other root type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addBuddy;

  /**
   * Holds the binding built from the alias row's view, not the view itself. The birthday, email,
   * phone and signature fields follow the same pattern.
   */
  @NonNull
  public final UserProfileItemBinding alias;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button beginChat;

  @NonNull
  public final UserProfileItemBinding birthday;

  @NonNull
  public final UserProfileItemBinding email;

  @NonNull
  public final ImageView genderImg;

  @NonNull
  public final LinearLayout nickLayout;

  @NonNull
  public final LinearLayout operateLayout;

  @NonNull
  public final UserProfileItemBinding phone;

  @NonNull
  public final Button removeBuddy;

  @NonNull
  public final UserProfileItemBinding signature;

  @NonNull
  public final LinearLayout toggleLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userAccount;

  @NonNull
  public final HeadImageView userHeadImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNick;

  private UserProfileActivityBinding(@NonNull ScrollView rootView, @NonNull Button addBuddy,
      @NonNull UserProfileItemBinding alias, @NonNull AppBarLayout appBarLayout,
      @NonNull Button beginChat, @NonNull UserProfileItemBinding birthday,
      @NonNull UserProfileItemBinding email, @NonNull ImageView genderImg,
      @NonNull LinearLayout nickLayout, @NonNull LinearLayout operateLayout,
      @NonNull UserProfileItemBinding phone, @NonNull Button removeBuddy,
      @NonNull UserProfileItemBinding signature, @NonNull LinearLayout toggleLayout,
      @NonNull Toolbar toolbar, @NonNull TextView userAccount,
      @NonNull HeadImageView userHeadImage, @NonNull TextView userName,
      @NonNull TextView userNick) {
    this.rootView = rootView;
    this.addBuddy = addBuddy;
    this.alias = alias;
    this.appBarLayout = appBarLayout;
    this.beginChat = beginChat;
    this.birthday = birthday;
    this.email = email;
    this.genderImg = genderImg;
    this.nickLayout = nickLayout;
    this.operateLayout = operateLayout;
    this.phone = phone;
    this.removeBuddy = removeBuddy;
    this.signature = signature;
    this.toggleLayout = toggleLayout;
    this.toolbar = toolbar;
    this.userAccount = userAccount;
    this.userHeadImage = userHeadImage;
    this.userName = userName;
    this.userNick = userNick;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return UserProfileActivityBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done manually below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return UserProfileActivityBinding.bind(root);
  }

  @NonNull
  public static UserProfileActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break carries the first missing view's id to the
    // exception below. For example, if everything through toolbar exists but user_account is
    // absent, the message names user_account and the last three views are never searched.
    missingId: {
      id = R.id.add_buddy;
      Button addBuddy = ViewBindings.findChildViewById(rootView, id);
      if (addBuddy == null) {
        break missingId;
      }

      id = R.id.alias;
      // Looked up as a plain View because the field stores a binding. A null result breaks out
      // before any nested bind is attempted.
      View alias = ViewBindings.findChildViewById(rootView, id);
      if (alias == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup, so anything
      // UserProfileItemBinding.bind throws surfaces before later views such as app_bar_layout are
      // checked.
      UserProfileItemBinding binding_alias = UserProfileItemBinding.bind(alias);

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.begin_chat;
      Button beginChat = ViewBindings.findChildViewById(rootView, id);
      if (beginChat == null) {
        break missingId;
      }

      id = R.id.birthday;
      View birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }
      UserProfileItemBinding binding_birthday = UserProfileItemBinding.bind(birthday);

      id = R.id.email;
      View email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }
      UserProfileItemBinding binding_email = UserProfileItemBinding.bind(email);

      id = R.id.gender_img;
      ImageView genderImg = ViewBindings.findChildViewById(rootView, id);
      if (genderImg == null) {
        break missingId;
      }

      id = R.id.nick_layout;
      LinearLayout nickLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickLayout == null) {
        break missingId;
      }

      id = R.id.operate_layout;
      LinearLayout operateLayout = ViewBindings.findChildViewById(rootView, id);
      if (operateLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      View phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }
      UserProfileItemBinding binding_phone = UserProfileItemBinding.bind(phone);

      id = R.id.remove_buddy;
      Button removeBuddy = ViewBindings.findChildViewById(rootView, id);
      if (removeBuddy == null) {
        break missingId;
      }

      id = R.id.signature;
      View signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }
      UserProfileItemBinding binding_signature = UserProfileItemBinding.bind(signature);

      id = R.id.toggle_layout;
      LinearLayout toggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_account;
      TextView userAccount = ViewBindings.findChildViewById(rootView, id);
      if (userAccount == null) {
        break missingId;
      }

      id = R.id.user_head_image;
      HeadImageView userHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_nick;
      TextView userNick = ViewBindings.findChildViewById(rootView, id);
      if (userNick == null) {
        break missingId;
      }

      // The constructor receives the five nested bindings in place of their raw views. Several
      // parameters share a type (three Buttons, three LinearLayouts, three TextViews, five item
      // bindings), so swapping two of the same type would still compile while wiring the wrong
      // views.
      return new UserProfileActivityBinding((ScrollView) rootView, addBuddy, binding_alias,
          appBarLayout, beginChat, binding_birthday, binding_email, genderImg, nickLayout,
          operateLayout, binding_phone, removeBuddy, binding_signature, toggleLayout, toolbar,
          userAccount, userHeadImage, userName, userNick);
    }
    // Only reached through a break. getResourceName turns the failing id into package:type/entry
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
