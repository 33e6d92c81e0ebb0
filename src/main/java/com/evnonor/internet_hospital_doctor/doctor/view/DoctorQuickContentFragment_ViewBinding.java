/*
 * Connects the six @BindView fields of DoctorQuickContentFragment to views found by id in the
 * given source view, and clears them again on unbind. Each lookup fails at once if the id is
 * missing or the view has another type, so the layout must contain all six ids. unbind may run
 * only once: target is set to null first, so a second call throws IllegalStateException.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

public class DoctorQuickContentFragment_ViewBinding implements Unbinder {
  private DoctorQuickContentFragment target;

  public DoctorQuickContentFragment_ViewBinding(DoctorQuickContentFragment target,
      View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.topTip = Utils.findRequiredViewAsType(source, R.id.top_tip, "field 'topTip'", TextView.class);
    target.tipRl = Utils.findRequiredViewAsType(source, R.id.top_tip_rl, "field 'tipRl'", RelativeLayout.class);
    target.stDoctorMyOrders = Utils.findRequiredViewAsType(source, R.id.st_doctor_my_orders, "field 'stDoctorMyOrders'", StateLayout.class);
    target.ruleTv = Utils.findRequiredViewAsType(source, R.id.quick_rule, "field 'ruleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorQuickContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srLayout = null;
    target.topTip = null;
    target.tipRl = null;
    target.stDoctorMyOrders = null;
    target.ruleTv = null;
  }
}
