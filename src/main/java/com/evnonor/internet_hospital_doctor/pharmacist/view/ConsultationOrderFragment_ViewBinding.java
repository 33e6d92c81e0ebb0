/*
 * Stores the consultation-order fragment's state layout, refresh layout and list from its inflated
 * view into the fragment's fields, and unbind() nulls those three again. The caller passes the
 * root view, and no click listeners are bound.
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
 * Binds ConsultationOrderFragment's views by id. unbind() releases them and may run only once.
 */
public class ConsultationOrderFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a second call is detected and rejected.
   */
  private ConsultationOrderFragment target;

  public ConsultationOrderFragment_ViewBinding(final ConsultationOrderFragment target, View source) {
    this.target = target;

    // Any of the three ids missing from the layout makes findRequiredViewAsType throw
    // IllegalStateException during construction.
    target.stDoctorMyOrders = Utils.findRequiredViewAsType(source, R.id.st_doctor_my_orders, "field 'stDoctorMyOrders'", StateLayout.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConsultationOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stDoctorMyOrders = null;
    target.srLayout = null;
    target.rvList = null;
  }
}
