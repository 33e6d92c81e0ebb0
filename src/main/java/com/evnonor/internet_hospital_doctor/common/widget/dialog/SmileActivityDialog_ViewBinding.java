/*
 * Attaches debouncing click listeners to SmileActivityDialog's join and cancel views, both
 * forwarding to onDialogViewClick, and keeps those views so that unbind can remove the listeners.
 * No fields are bound. unbind works once; a second call throws IllegalStateException.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class SmileActivityDialog_ViewBinding implements Unbinder {
  private SmileActivityDialog target;

  private View joinClickView;

  private View cancelClickView;

  public SmileActivityDialog_ViewBinding(final SmileActivityDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the text names the method in that error.
    view = Utils.findRequiredView(source, R.id.v_join, "method 'onDialogViewClick'");
    joinClickView = view;
    // Extra clicks are dropped until the main thread has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onDialogViewClick'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target has no bound fields to clear, so it is nulled directly without a local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    joinClickView.setOnClickListener(null);
    joinClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
