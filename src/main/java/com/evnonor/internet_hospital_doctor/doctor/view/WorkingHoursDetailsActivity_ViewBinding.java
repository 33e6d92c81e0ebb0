/*
 * Binds WorkingHoursDetailsActivity's back icon, header views, date, count and timeout text views,
 * list and state layout into its fields, and wires only the back icon to a click handler. That
 * handler is the activity's no-argument onClick(), so it never receives the tapped view. All
 * lookups happen in the constructor, and any missing id or wrong type throws IllegalStateException
 * there; unbind() nulls all nine fields, detaches the back listener, and may be called once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

public class WorkingHoursDetailsActivity_ViewBinding implements Unbinder {
  private WorkingHoursDetailsActivity target;

  /**
   * Holds the back view so unbind() can detach its listener after the ivBack field is nulled.
   */
  private View ivBackView;

  public WorkingHoursDetailsActivity_ViewBinding(WorkingHoursDetailsActivity target) {
    // Looks up views under the window's decor view, so the activity's layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public WorkingHoursDetailsActivity_ViewBinding(final WorkingHoursDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // iv_back becomes the ivBack field (it must be an ImageView) and is the only view given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops repeat taps until a re-enable runnable posted to the main
    // thread runs, so a fast double tap on back calls onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    // These three text views and the lists below are bound as fields only; the binding attaches no
    // behaviour to them.
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tvCurrentDate'", TextView.class);
    target.tvWorkingSourceNum = Utils.findRequiredViewAsType(source, R.id.tv_working_source_num, "field 'tvWorkingSourceNum'", TextView.class);
    target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tvTimeOut'", TextView.class);
    target.rvWorkingHours = Utils.findRequiredViewAsType(source, R.id.rv_working_hours, "field 'rvWorkingHours'", RecyclerView.class);
    // stTimePeriod must be a StateLayout, or the lookup throws IllegalStateException.
    target.stTimePeriod = Utils.findRequiredViewAsType(source, R.id.st_time_period, "field 'stTimePeriod'", StateLayout.class);
  }

  @Override
  public void unbind() {
    WorkingHoursDetailsActivity target = this.target;
    // The first unbind() nulls target, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.tvCurrentDate = null;
    target.tvWorkingSourceNum = null;
    target.tvTimeOut = null;
    target.rvWorkingHours = null;
    target.stTimePeriod = null;

    // Detaching the listener releases the activity captured by the anonymous listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
