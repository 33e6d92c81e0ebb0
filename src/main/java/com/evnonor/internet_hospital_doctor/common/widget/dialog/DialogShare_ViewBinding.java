/*
 * Butter Knife binding for DialogShare. It looks up the friend, Moments and cancel views, and
 * gives each a debouncing click listener that forwards to onViewClicked. It keeps the views so
 * unbind can detach the listeners and clear the references. A second unbind throws.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class DialogShare_ViewBinding implements Unbinder {
  private DialogShare target;

  private View tvWxFriend;
  private View tvWxCircle;
  private View tvCancel;

  @UiThread
  public DialogShare_ViewBinding(final DialogShare target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the error message names the
    // bound method.
    view = Utils.findRequiredView(source, R.id.tv_wx_friend, "method 'onViewClicked'");
    tvWxFriend = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_circle, "method 'onViewClicked'");
    tvWxCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A cleared target marks bindings already removed, so calling unbind twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener and dropping the view references stops the views from keeping the
    // dialog reachable after unbinding.
    tvWxFriend.setOnClickListener(null);
    tvWxFriend = null;
    tvWxCircle.setOnClickListener(null);
    tvWxCircle = null;
    tvCancel.setOnClickListener(null);
    tvCancel = null;
  }
}
