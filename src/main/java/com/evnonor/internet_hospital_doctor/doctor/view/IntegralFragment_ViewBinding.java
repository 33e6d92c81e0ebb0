/*
 * Connects IntegralFragment's annotated fields and click method to its inflated layout. The
 * constructor looks up each required view, stores it on the fragment, and sends clicks on the
 * three action views to onViewClicked. unbind reverses this, clearing the fragment's view fields
 * and the click listeners so the released views no longer reach the fragment.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

public class IntegralFragment_ViewBinding implements Unbinder {
  private IntegralFragment target;

  private View tvDoView;
  private View tvStatementView;
  private View tvSelectDateView;

  /**
   * Each lookup fails fast if the id is missing from source or has the wrong type, and the quoted
   * field or method name appears in the error message.
   */
  public IntegralFragment_ViewBinding(final IntegralFragment target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvUnfinishedIntegral = Utils.findRequiredViewAsType(source, R.id.tv_unfinished_integral, "field 'tvUnfinishedIntegral'", TextView.class);
    target.rvIntegral = Utils.findRequiredViewAsType(source, R.id.rv_integral, "field 'rvIntegral'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_do, "method 'onViewClicked'");
    tvDoView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_statement, "method 'onViewClicked'");
    tvStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_date, "method 'onViewClicked'");
    tvSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tvIntegral = null;
    target.tvUnfinishedIntegral = null;
    target.rvIntegral = null;
    target.stateLayout = null;

    // Listeners are removed from the stored views because each one captures the fragment.
    tvDoView.setOnClickListener(null);
    tvDoView = null;
    tvStatementView.setOnClickListener(null);
    tvStatementView = null;
    tvSelectDateView.setOnClickListener(null);
    tvSelectDateView = null;
  }
}
