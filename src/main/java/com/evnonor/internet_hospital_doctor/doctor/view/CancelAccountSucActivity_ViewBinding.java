/*
 * Wires CancelAccountSucActivity's back and go-to-login views to onViewClicked through debouncing
 * listeners, with no field bindings. unbind detaches both listeners and throws if it runs twice.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class CancelAccountSucActivity_ViewBinding implements Unbinder {
  private CancelAccountSucActivity target;

  private View view7f090336;

  private View view7f0908c6;

  public CancelAccountSucActivity_ViewBinding(CancelAccountSucActivity target) {
    // The root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CancelAccountSucActivity_ViewBinding(final CancelAccountSucActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_login, "method 'onViewClicked'");
    view7f0908c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelAccountSucActivity target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090336.setOnClickListener(null);
    view7f090336 = null;
    view7f0908c6.setOnClickListener(null);
    view7f0908c6 = null;
  }
}
