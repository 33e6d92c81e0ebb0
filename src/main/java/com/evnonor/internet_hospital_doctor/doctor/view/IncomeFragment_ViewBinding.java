/*
 * Assigns IncomeFragment's view fields from views found by id under the given root, and sends
 * clicks on five views to the fragment's onViewClicked, which tells them apart by id. The
 * required-view lookups throw when an id is missing or the view has the wrong type, so a layout
 * change shows up at bind time. It keeps its own references to the clickable views, because three
 * of them have no field on the fragment, and unbind needs them to detach their listeners.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.evnonor.internet_hospital_doctor.R;

public class IncomeFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind checks this and throws.
   */
  private IncomeFragment target;

  /**
   * Held only so unbind can remove this listener.
   */
  private View tvNoticeView;

  private View ivCaptchaView;

  private View tvStatementView;

  private View tvAllUnreleasedTitleView;

  private View tvIssuedTitleView;

  public IncomeFragment_ViewBinding(final IncomeFragment target, View source) {
    this.target = target;

    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvAllUnreleased = Utils.findRequiredViewAsType(source, R.id.tv_all_unreleased, "field 'tvAllUnreleased'", TextView.class);
    target.tvIssued = Utils.findRequiredViewAsType(source, R.id.tv_issued, "field 'tvIssued'", TextView.class);
    View view;
    // tv_notice is both a field and a click target, so it is found once, then cast for the field,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onViewClicked'");
    target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    tvNoticeView = view;
    // The debouncing listener filters rapid repeat clicks before passing the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_captcha, "field 'ivCaptcha' and method 'onViewClicked'");
    target.ivCaptcha = Utils.castView(view, R.id.iv_captcha, "field 'ivCaptcha'", ImageView.class);
    ivCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    // The view for tv_statement is looked up only for its click listener, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.tv_statement, "method 'onViewClicked'");
    tvStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_unreleased_title, "method 'onViewClicked'");
    tvAllUnreleasedTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issued_title, "method 'onViewClicked'");
    tvIssuedTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncomeFragment target = this.target;
    // Guards against a second unbind; the target is then cleared before its fields so the guard
    // holds from this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncome = null;
    target.tvAllUnreleased = null;
    target.tvIssued = null;
    target.tvNotice = null;
    target.tabLayout = null;
    target.stateLayout = null;
    target.ivCaptcha = null;
    target.lineChart = null;

    // Detaches each listener before dropping the reference, so the views no longer call into the
    // fragment.
    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;
    ivCaptchaView.setOnClickListener(null);
    ivCaptchaView = null;
    tvStatementView.setOnClickListener(null);
    tvStatementView = null;
    tvAllUnreleasedTitleView.setOnClickListener(null);
    tvAllUnreleasedTitleView = null;
    tvIssuedTitleView.setOnClickListener(null);
    tvIssuedTitleView = null;
  }
}
