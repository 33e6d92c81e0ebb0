/*
 * Connects QuestionnaireDialogFragment's rvItem field to the layout and routes clicks on rl_root
 * and iv_close to its onViewClicked. It keeps both clicked views so that unbind can remove their
 * listeners and drop all references.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class QuestionnaireDialogFragment_ViewBinding implements Unbinder {
  private QuestionnaireDialogFragment target;

  private View rlRootView;
  private View ivCloseView;

  public QuestionnaireDialogFragment_ViewBinding(final QuestionnaireDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time if an id is missing from the inflated layout.
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'onViewClicked'");
    rlRootView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, in addition to the
    // fragment's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionnaireDialogFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;

    rlRootView.setOnClickListener(null);
    rlRootView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
