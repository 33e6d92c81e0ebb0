/*
 * ButterKnife binding that finds the three share-dialog views and stores the moments view in the
 * dialog's tvWxCircle field. It sends clicks on all three views to onViewClicked through
 * debouncing listeners. unbind clears the field and the listeners, and it may run only once.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class DialogWXImageShare_ViewBinding implements Unbinder {
  private DialogWXImageShare target;

  private View viewTvWxCircle;

  private View viewTvWxFriend;

  private View viewTvCancel;

  public DialogWXImageShare_ViewBinding(final DialogWXImageShare target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.tv_wx_circle, "field 'tvWxCircle' and method 'onViewClicked'");
    target.tvWxCircle = Utils.castView(view, R.id.tv_wx_circle, "field 'tvWxCircle'", TextView.class);
    viewTvWxCircle = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap cannot
    // start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_friend, "method 'onViewClicked'");
    viewTvWxFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DialogWXImageShare target = this.target;
    // Clearing target first means a second unbind throws instead of touching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWxCircle = null;

    viewTvWxCircle.setOnClickListener(null);
    viewTvWxCircle = null;
    viewTvWxFriend.setOnClickListener(null);
    viewTvWxFriend = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
