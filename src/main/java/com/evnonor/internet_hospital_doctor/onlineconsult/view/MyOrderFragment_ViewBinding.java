/*
 * Binds MyOrderFragment's StateLayout, order list and SmartRefreshLayout from the fragment's
 * inflated view. There are no click handlers, so unbind only nulls these three fields.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MyOrderFragment's view fields to its layout. Each lookup throws if the id is missing or the
 * view has another type.
 */
public class MyOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFragment target;

  /**
   * The caller supplies the fragment's root view; with no window there is no decor-view
   * constructor.
   */
  public MyOrderFragment_ViewBinding(final MyOrderFragment target, View source) {
    this.target = target;

    target.stDoctorMyOrders = Utils.findRequiredViewAsType(source, R.id.st_doctor_my_orders, "field 'stDoctorMyOrders'", StateLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderFragment target = this.target;
    // Rejects a repeated unbind, since target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these views until it is bound again.
    target.stDoctorMyOrders = null;
    target.rvList = null;
    target.srLayout = null;
  }
}
