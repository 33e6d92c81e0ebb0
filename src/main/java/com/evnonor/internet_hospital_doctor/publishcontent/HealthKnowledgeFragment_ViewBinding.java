/*
 * Binds HealthKnowledgeFragment's list, state layout and refresh layout to fields, with no click
 * handling. unbind nulls them and throws if run twice.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthKnowledgeFragment_ViewBinding implements Unbinder {
  private HealthKnowledgeFragment target;

  @UiThread
  public HealthKnowledgeFragment_ViewBinding(final HealthKnowledgeFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent under source
    // or the view has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.stDoctorMyOrders = Utils.findRequiredViewAsType(source, R.id.st_doctor_my_orders, "field 'stDoctorMyOrders'", StateLayout.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and then nulled, so only the first unbind clears the fields.
    HealthKnowledgeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.stDoctorMyOrders = null;
    target.srLayout = null;
  }
}
