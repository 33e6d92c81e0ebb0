/*
 * Connects the dialog's two clickable views to its onViewClicked handler and detaches them again
 * on unbind. Each view is kept in a field so that unbind can clear its listener.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class ImprovingSampleDialog_ViewBinding implements Unbinder {
  private ImprovingSampleDialog target;

  private View view7f090125;

  private View view7f0905ee;

  @UiThread
  public ImprovingSampleDialog_ViewBinding(ImprovingSampleDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is missing from the layout, so both views
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.btn_shut_up, "method 'onViewClicked'");
    view7f090125 = view;
    // ButterKnife's debouncing listener drops clicks that arrive too soon after one it has just
    // handled, on top of the dialog's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'onViewClicked'");
    view7f0905ee = view;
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
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090125.setOnClickListener(null);
    view7f090125 = null;
    view7f0905ee.setOnClickListener(null);
    view7f0905ee = null;
  }
}
