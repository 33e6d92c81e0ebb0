/*
 * Binds the send_ack_msg_layout screen, a RelativeLayout holding an EditText, a Button, an
 * AppBarLayout and a Toolbar. inflate forwards the layout root to bind, which resolves the four
 * views by id in the order ack_msg_edit_text, app_bar_layout, send_btn, toolbar and returns a
 * binding only when all are found.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.nim.doctor.R;

public final class SendAckMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText ackMsgEditText;

  /**
   * AppBarLayout from the Material Components library.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button sendBtn;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar, so it fits appcompat APIs
   * such as setSupportActionBar.
   */
  @NonNull
  public final Toolbar toolbar;

  private SendAckMsgLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText ackMsgEditText, @NonNull AppBarLayout appBarLayout,
      @NonNull Button sendBtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ackMsgEditText = ackMsgEditText;
    this.appBarLayout = appBarLayout;
    this.sendBtn = sendBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendAckMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must attach getRoot() or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendAckMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the RelativeLayout root for bind; parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.send_ack_msg_layout, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendAckMsgLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ack_msg_edit_text;
      EditText ackMsgEditText = ViewBindings.findChildViewById(rootView, id);
      if (ackMsgEditText == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout, otherwise ClassCastException is
      // thrown.
      return new SendAckMsgLayoutBinding((RelativeLayout) rootView, ackMsgEditText, appBarLayout,
          sendBtn, toolbar);
    }
    // Reports the first id missing in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
