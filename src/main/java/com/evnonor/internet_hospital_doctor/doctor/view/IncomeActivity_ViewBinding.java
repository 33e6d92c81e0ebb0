/*
 * Connects IncomeActivity's annotated fields and click handler to its view hierarchy, and later
 * releases them. The constructor finds each view by id, stores it in the matching field of the
 * target, and attaches debouncing click listeners that all forward to onViewClicked. The clickable
 * views are also kept here so unbind can detach their listeners. unbind clears every field and
 * listener, and it may run only once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.evnonor.internet_hospital_doctor.R;

public class IncomeActivity_ViewBinding implements Unbinder {
  private IncomeActivity target;

  private View tvSelectDateView;
  private View tvHeadRightTextView;
  private View ivStatementView;

  /**
   * Uses the window's decor view as the search root, so any view in the whole activity layout can
   * be found.
   */
  public IncomeActivity_ViewBinding(IncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncomeActivity_ViewBinding(final IncomeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // requested class. A layout change that drops or retypes one of these views therefore fails
    // here at binding, not later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvIncomeAll = Utils.findRequiredViewAsType(source, R.id.tv_income_all, "field 'tvIncomeAll'", TextView.class);
    target.tvIncomeService = Utils.findRequiredViewAsType(source, R.id.tv_income_service, "field 'tvIncomeService'", TextView.class);
    target.tvIncomeUnsettlement = Utils.findRequiredViewAsType(source, R.id.tv_income_unsettlement, "field 'tvIncomeUnsettlement'", TextView.class);
    target.tvIncomeIntegral = Utils.findRequiredViewAsType(source, R.id.tv_income_integral, "field 'tvIncomeIntegral'", TextView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChart.class);
    target.rvDescription = Utils.findRequiredViewAsType(source, R.id.rv_description, "field 'rvDescription'", RecyclerView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    View view;
    // Views that are both a field and a click target are found once, cast to the field type,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onViewClicked'");
    target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    tvSelectDateView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the clicked view to the activity's single handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vgIncomeDetail = Utils.findRequiredViewAsType(source, R.id.vg_income_detail, "field 'vgIncomeDetail'", RelativeLayout.class);
    target.tvIncomeHistory = Utils.findRequiredViewAsType(source, R.id.tv_income_history, "field 'tvIncomeHistory'", TextView.class);
    target.tvIncomeNotSettlement = Utils.findRequiredViewAsType(source, R.id.tv_income_not_settlement, "field 'tvIncomeNotSettlement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    tvHeadRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The statement icon has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_statement, "method 'onViewClicked'");
    ivStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncomeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNoData = null;
    target.tvNotice = null;
    target.tvIncomeAll = null;
    target.tvIncomeService = null;
    target.tvIncomeUnsettlement = null;
    target.tvIncomeIntegral = null;
    target.mPieChart = null;
    target.rvDescription = null;
    target.tvMonth = null;
    target.tvSelectDate = null;
    target.vgIncomeDetail = null;
    target.tvIncomeHistory = null;
    target.tvIncomeNotSettlement = null;
    target.tvHeadRightText = null;

    // Listeners are removed so these views no longer reach the activity through the handler.
    tvSelectDateView.setOnClickListener(null);
    tvSelectDateView = null;
    tvHeadRightTextView.setOnClickListener(null);
    tvHeadRightTextView = null;
    ivStatementView.setOnClickListener(null);
    ivStatementView = null;
  }
}
