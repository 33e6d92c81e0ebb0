/*
 * Connects the fragment's annotated view fields to views found by id under the source view, and
 * later clears them. The constructor looks up each required view with its expected class, so a
 * missing id or a wrong view type fails at bind time, naming the field. unbind nulls every field
 * and may run only once per binding; a second call throws IllegalStateException.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

public class DoctorWorkPlatformContentFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null after unbind, which marks the binding as cleared.
   */
  private DoctorWorkPlatformContentFragment target;

  @UiThread
  public DoctorWorkPlatformContentFragment_ViewBinding(DoctorWorkPlatformContentFragment target,
      View source) {
    this.target = target;

    // Each lookup passes a field description used in the error message when the view is missing or
    // has a different type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.stDoctorMyOrders = Utils.findRequiredViewAsType(source, R.id.st_doctor_my_orders, "field 'stDoctorMyOrders'", StateLayout.class);
    target.llOrderTab = Utils.findRequiredViewAsType(source, R.id.ll_order_tab, "field 'llOrderTab'", LinearLayout.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbOpened = Utils.findRequiredViewAsType(source, R.id.rb_has_opened, "field 'rbOpened'", RadioButton.class);
    target.rbNoOpen = Utils.findRequiredViewAsType(source, R.id.rb_no_open, "field 'rbNoOpen'", RadioButton.class);
    target.rbReject = Utils.findRequiredViewAsType(source, R.id.rb_reject, "field 'rbReject'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorWorkPlatformContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Nulling the fields drops references to the destroyed view hierarchy.
    target.rvList = null;
    target.srLayout = null;
    target.stDoctorMyOrders = null;
    target.llOrderTab = null;
    target.rgType = null;
    target.rbAll = null;
    target.rbOpened = null;
    target.rbNoOpen = null;
    target.rbReject = null;
  }
}
