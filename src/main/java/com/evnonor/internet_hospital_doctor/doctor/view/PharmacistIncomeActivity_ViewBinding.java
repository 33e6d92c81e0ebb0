/*
 * Binds `PharmacistIncomeActivity`'s view fields by looking up each id in a root view, casting
 * each view to the field's type and storing it. It wires the date text and the header's right text
 * to `onViewClicked` through debouncing listeners. `unbind` nulls every field and detaches both
 * listeners. Binding must happen after the layout is set, and `unbind` may run only once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.evnonor.internet_hospital_doctor.R;

public class PharmacistIncomeActivity_ViewBinding implements Unbinder {
  /**
   * A non-null value means bindings are live; `unbind` sets it to null and uses that to reject a
   * second call.
   */
  private PharmacistIncomeActivity target;

  /**
   * Kept only so `unbind` can remove the click listener; the same holds for `viewHeadRightText`.
   */
  private View viewSelectDate;

  private View viewHeadRightText;

  public PharmacistIncomeActivity_ViewBinding(PharmacistIncomeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PharmacistIncomeActivity_ViewBinding(final PharmacistIncomeActivity target, View source) {
    this.target = target;

    View view;
    // If a view is missing or has another type, a required lookup throws with the quoted field
    // description in its message, instead of leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvIntegralAll = Utils.findRequiredViewAsType(source, R.id.tv_integral_all, "field 'tvIntegralAll'", TextView.class);
    target.tvIntegralAudit = Utils.findRequiredViewAsType(source, R.id.tv_integral_audit, "field 'tvIntegralAudit'", TextView.class);
    target.tvIntegralOrder = Utils.findRequiredViewAsType(source, R.id.tv_integral_order, "field 'tvIntegralOrder'", TextView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChart.class);
    target.rvDescription = Utils.findRequiredViewAsType(source, R.id.rv_description, "field 'rvDescription'", RecyclerView.class);
    // The clickable views are looked up untyped first, because the raw view is also needed to
    // attach and later remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onViewClicked'");
    target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    viewSelectDate = view;
    // `DebouncingOnClickListener` ignores further clicks until it re-enables after the current
    // one, so a fast double tap reaches `onViewClicked` once.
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
    viewHeadRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    PharmacistIncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNoData = null;
    target.tvNotice = null;
    target.tvIntegralAll = null;
    target.tvIntegralAudit = null;
    target.tvIntegralOrder = null;
    target.mPieChart = null;
    target.rvDescription = null;
    target.tvSelectDate = null;
    target.vgIncomeDetail = null;
    target.tvIncomeHistory = null;
    target.tvIncomeNotSettlement = null;
    target.tvHeadRightText = null;
    target.rootView = null;

    // The anonymous listeners capture `target`, so they are cleared to stop the views holding a
    // reference to the activity.
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
    viewHeadRightText.setOnClickListener(null);
    viewHeadRightText = null;
  }
}
