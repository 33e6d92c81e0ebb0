/*
 * Wires the views of a TaskFragment layout into the fragment's fields and sends clicks on the
 * vg_order and vg_rob containers to the fragment's onViewClicked method. The constructor looks up
 * each view in the given source hierarchy, with a type check where a specific type is needed. It
 * also keeps the two clicked views so that unbind can detach their listeners later. unbind may run
 * only once: it nulls the fragment's view fields and clears the listeners, so the fragment stops
 * holding the old view hierarchy.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

public class TaskFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private TaskFragment target;

  /**
   * Kept only so that unbind can remove the click listener attached to the vg_order view.
   */
  private View view7f090a87;

  private View view7f090a91;

  /**
   * Every lookup is required, so a layout that lacks one of these ids, or has a view of an
   * incompatible type, makes Butterknife throw here instead of leaving a null field.
   */
  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    View view;
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
    target.rvRob = Utils.findRequiredViewAsType(source, R.id.rv_rob, "field 'rvRob'", RecyclerView.class);
    target.refreshLayoutOrders = Utils.findRequiredViewAsType(source, R.id.refreshLayout_orders, "field 'refreshLayoutOrders'", SmartRefreshLayout.class);
    target.stDoctorTaskLayout = Utils.findRequiredViewAsType(source, R.id.st_doctor_task_layout, "field 'stDoctorTaskLayout'", StateLayout.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    // The red dot and bottom indicator views are bound as plain View, so no type cast is checked
    // for them.
    target.viewRedDotOrder = Utils.findRequiredView(source, R.id.view_red_dot_order, "field 'viewRedDotOrder'");
    target.viewOrderBottom = Utils.findRequiredView(source, R.id.view_order_bottom, "field 'viewOrderBottom'");
    target.tvRob = Utils.findRequiredViewAsType(source, R.id.tv_rob, "field 'tvRob'", TextView.class);
    target.viewRedDotRob = Utils.findRequiredView(source, R.id.view_red_dot_rob, "field 'viewRedDotRob'");
    target.viewRobBottom = Utils.findRequiredView(source, R.id.view_rob_bottom, "field 'viewRobBottom'");
    target.tvReservation = Utils.findRequiredViewAsType(source, R.id.tv_reservationr, "field 'tvReservation'", TextView.class);
    target.tvProcessed = Utils.findRequiredViewAsType(source, R.id.tv_num_of_processed, "field 'tvProcessed'", TextView.class);
    target.tvUnProcess = Utils.findRequiredViewAsType(source, R.id.tv_num_of_unprocess, "field 'tvUnProcess'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvDoctorTitle'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvCurrentStatus = Utils.findRequiredViewAsType(source, R.id.tv_current_status, "field 'tvCurrentStatus'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivAvatar'", ImageView.class);
    target.vgTab = Utils.findRequiredViewAsType(source, R.id.vg_tab, "field 'vgTab'", ViewGroup.class);
    // Both vg_order and vg_rob share the single onViewClicked handler, so the fragment must tell
    // them apart by the View it receives.
    view = Utils.findRequiredView(source, R.id.vg_order, "method 'onViewClicked'");
    view7f090a87 = view;
    // DebouncingOnClickListener filters repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_rob, "method 'onViewClicked'");
    view7f090a91 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TaskFragment target = this.target;
    // The check runs before any field is cleared, so a second call throws instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrders = null;
    target.rvRob = null;
    target.refreshLayoutOrders = null;
    target.stDoctorTaskLayout = null;
    target.tvOrder = null;
    target.viewRedDotOrder = null;
    target.viewOrderBottom = null;
    target.tvRob = null;
    target.viewRedDotRob = null;
    target.viewRobBottom = null;
    target.tvReservation = null;
    target.tvProcessed = null;
    target.tvUnProcess = null;
    target.tvUserName = null;
    target.tvDoctorTitle = null;
    target.tvHospital = null;
    target.tvCurrentStatus = null;
    target.ivAvatar = null;
    target.vgTab = null;

    // Removing the listeners breaks the reference from the views back to the anonymous listeners
    // and through them to the fragment.
    view7f090a87.setOnClickListener(null);
    view7f090a87 = null;
    view7f090a91.setOnClickListener(null);
    view7f090a91 = null;
  }
}
