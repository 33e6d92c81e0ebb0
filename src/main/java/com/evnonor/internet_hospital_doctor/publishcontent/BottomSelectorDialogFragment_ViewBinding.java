/*
 * Binds BottomSelectorDialogFragment's item list to rvItem and routes taps on the root layout to
 * onViewClicked. unbind clears both and throws if run twice.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class BottomSelectorDialogFragment_ViewBinding implements Unbinder {
  private BottomSelectorDialogFragment target;

  /**
   * The root has no fragment field; this reference lets unbind clear its listener.
   */
  private View viewRlRoot;

  @UiThread
  public BottomSelectorDialogFragment_ViewBinding(final BottomSelectorDialogFragment target, View source) {
    this.target = target;

    View view;
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    // rl_root must exist in the layout even though only its click is bound; otherwise
    // IllegalStateException is thrown.
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'onViewClicked'");
    viewRlRoot = view;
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
    // A null target here means unbind already ran, and the call throws.
    BottomSelectorDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;

    viewRlRoot.setOnClickListener(null);
    viewRlRoot = null;
  }
}
