/*
 * Connects PatientSelectActivity's annotated fields to the views in its layout and sends clicks on
 * the header confirm text and the select-all checkbox to onViewClicked. The two clickable views
 * are also kept in their own fields so unbind can detach their listeners. After unbind clears
 * everything, a second unbind throws.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.clearableedittext.ClearableEditText;

public class PatientSelectActivity_ViewBinding implements Unbinder {
  private PatientSelectActivity target;

  private View view7f0908d1;

  private View view7f090168;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public PatientSelectActivity_ViewBinding(PatientSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatientSelectActivity_ViewBinding(final PatientSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearableEditText.class);
    target.vgSelectAll = Utils.findRequiredViewAsType(source, R.id.vg_select_all, "field 'vgSelectAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    view7f0908d1 = view;
    // DebouncingOnClickListener drops a click that comes too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_select, "field 'cbSelect' and method 'onViewClicked'");
    target.cbSelect = Utils.castView(view, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
    target.stDoctorMyOrders = Utils.findRequiredViewAsType(source, R.id.st_doctor_my_orders, "field 'stDoctorMyOrders'", StateLayout.class);
  }

  @Override
  public void unbind() {
    PatientSelectActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etSearch = null;
    target.vgSelectAll = null;
    target.tvHeadRightText = null;
    target.cbSelect = null;
    target.rvUser = null;
    target.stDoctorMyOrders = null;

    // Removing the listeners stops the views from keeping a reference to the activity through
    // them.
    view7f0908d1.setOnClickListener(null);
    view7f0908d1 = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
  }
}
