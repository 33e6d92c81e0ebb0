/*
 * Looks up the audit fragment's list, refresh layout and state layout in the fragment's inflated
 * view and stores them in its fields; unbind() empties the same three fields. There is no
 * single-argument constructor, so the caller must supply the root view. No listeners are
 * installed, so unbind() has only fields to clear.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Binds AuditPrescriptionsFragment's views by id. unbind() releases them and may run only once.
 */
public class AuditPrescriptionsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a second call finds null and throws.
   */
  private AuditPrescriptionsFragment target;

  public AuditPrescriptionsFragment_ViewBinding(final AuditPrescriptionsFragment target, View source) {
    this.target = target;

    // source must be the fragment's inflated root; any missing id throws IllegalStateException
    // here.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stPhOrders = Utils.findRequiredViewAsType(source, R.id.st_ph_orders, "field 'stPhOrders'", StateLayout.class);
  }

  @Override
  public void unbind() {
    AuditPrescriptionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.stPhOrders = null;
  }
}
