/*
 * Connects PublishConfirmDialog's single click handler to three views: the positive button, the
 * negative button and the agreement text. No fields are assigned on the target. Each view is
 * looked up by id, fails the binding if absent, and is kept here only so unbind can remove its
 * debouncing listener. unbind may run once, after which the stored views and the target are null.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class PublishConfirmDialog_ViewBinding implements Unbinder {
  private PublishConfirmDialog target;

  private View view7f090116;

  private View view7f090112;

  private View view7f090822;

  public PublishConfirmDialog_ViewBinding(final PublishConfirmDialog target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message raised when the id is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.btn_positive, "method 'onDialogViewClick'");
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDialogViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_negative, "method 'onDialogViewClick'");
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDialogViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onDialogViewClick'");
    view7f090822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDialogViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PublishConfirmDialog target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090116.setOnClickListener(null);
    view7f090116 = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f090822.setOnClickListener(null);
    view7f090822 = null;
  }
}
