/*
 * Binds the activity's views and click handlers and releases them again. The constructor looks up
 * each id in the given root, assigns the activity's fields and gives the clickable views listeners
 * that forward to onViewClicked. Each clickable view is also kept in a field of its own so that
 * unbind can detach its listener. unbind nulls the activity's view fields and those stored views,
 * and it may run only once per binding.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

public class PatientManagementActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private PatientManagementActivity target;

  /**
   * This and the following View fields hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View view7f090336;

  private View view7f090856;

  private View view7f090409;

  private View view7f0908d1;

  private View view7f0909a9;

  private View view7f09085c;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * layout.
   */
  public PatientManagementActivity_ViewBinding(PatientManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatientManagementActivity_ViewBinding(final PatientManagementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090336 = view;
    // The debouncing listener forwards the tap to the activity's onViewClicked, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are only looked up, cast to their field type and assigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    view7f0908d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view7f090409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
    target.stDoctorMyOrders = Utils.findRequiredViewAsType(source, R.id.st_doctor_my_orders, "field 'stDoctorMyOrders'", StateLayout.class);
    // Has no field in the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_concern, "method 'onViewClicked'");
    view7f09085c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_msg, "method 'onViewClicked'");
    view7f0909a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "method 'onViewClicked'");
    view7f090856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PatientManagementActivity target = this.target;
    // A second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.llSearch = null;
    target.rvUser = null;
    target.stDoctorMyOrders = null;

    // Listeners are detached so the stored views no longer forward clicks to the activity.
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
    view7f0908d1.setOnClickListener(null);
    view7f0908d1 = null;
    view7f090409.setOnClickListener(null);
    view7f090409 = null;
    view7f09085c.setOnClickListener(null);
    view7f09085c = null;
    view7f0909a9.setOnClickListener(null);
    view7f0909a9 = null;
    view7f090856.setOnClickListener(null);
    view7f090856 = null;
  }
}
