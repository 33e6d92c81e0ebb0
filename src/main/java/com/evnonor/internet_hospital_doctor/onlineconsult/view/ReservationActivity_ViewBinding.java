/*
 * Connects ReservationActivity's annotated fields and its two click handlers to views found by id,
 * and undoes that on unbind. The one-argument constructor searches the activity window's decor
 * view, while the two-argument one accepts any root view. Both clickable views forward to
 * onViewClicked with the clicked view, which switches on its id.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

public class ReservationActivity_ViewBinding implements Unbinder {
  private ReservationActivity target;

  private View ivBackView;

  private View llTypeView;

  public ReservationActivity_ViewBinding(ReservationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReservationActivity_ViewBinding(final ReservationActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be of the given type; the quoted text names
    // the field in the failure message when it is not.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvReservation = Utils.findRequiredViewAsType(source, R.id.rv_reservation, "field 'rvReservation'", RecyclerView.class);
    target.stReservation = Utils.findRequiredViewAsType(source, R.id.st_reservation, "field 'stReservation'", StateLayout.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.linePop = Utils.findRequiredView(source, R.id.line_pop, "field 'linePop'");
    target.tvReservationType = Utils.findRequiredViewAsType(source, R.id.tv_reservation_type, "field 'tvReservationType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReservationActivity target = this.target;
    // A second unbind fails fast, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvReservation = null;
    target.stReservation = null;
    target.srLayout = null;
    target.linePop = null;
    target.tvReservationType = null;
    target.ivType = null;

    // Listeners are removed so the views stop calling into the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
  }
}
