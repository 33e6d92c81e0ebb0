/*
 * Fills the three @BindView fields of AddDrugsFragment from the fragment's root view and clears
 * them again on unbind. Each lookup uses the layout id, and the field name goes into the error
 * message.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

public class AddDrugsFragment_ViewBinding implements Unbinder {
  private AddDrugsFragment target;

  @UiThread
  public AddDrugsFragment_ViewBinding(AddDrugsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.stDoctorMyOrders = Utils.findRequiredViewAsType(source, R.id.st_doctor_my_orders, "field 'stDoctorMyOrders'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDrugsFragment target = this.target;
    // target is cleared before the fields are, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchResult = null;
    target.srLayout = null;
    target.stDoctorMyOrders = null;
  }
}
