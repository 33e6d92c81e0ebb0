/*
 * Connects a WestPrescriptionFragment's view fields to the views in its inflated layout, and later
 * disconnects them. The constructor finds each required view by id, casts it to the field's type
 * and stores it on the fragment. The two SuperTextView add buttons also get click listeners that
 * forward to the fragment's onViewClicked. unbind must run after the constructor and only once: it
 * nulls every field and removes both listeners.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

public class WestPrescriptionFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind call throws instead of silently doing nothing.
   */
  private WestPrescriptionFragment target;

  /**
   * Kept only so unbind can detach the listener set in the constructor.
   */
  private View stAddClickable;

  private View stAddCenterClickable;

  public WestPrescriptionFragment_ViewBinding(final WestPrescriptionFragment target, View source) {
    this.target = target;

    target.rvPrescriptionList = Utils.findRequiredViewAsType(source, R.id.rv_prescription_list, "field 'rvPrescriptionList'", RecyclerView.class);
    // The description string goes into the exception thrown when the id is missing from the
    // layout, so a bad layout fails here at bind time rather than later on a null field.
    View view = Utils.findRequiredView(source, R.id.st_add, "field 'stAdd' and method 'onViewClicked'");
    target.stAdd = Utils.castView(view, R.id.st_add, "field 'stAdd'", SuperTextView.class);
    stAddClickable = view;
    // Both buttons call the same onViewClicked with the clicked view, so the fragment tells them
    // apart by id; the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_add_center, "field 'stAddCenter' and method 'onViewClicked'");
    target.stAddCenter = Utils.castView(view, R.id.st_add_center, "field 'stAddCenter'", SuperTextView.class);
    stAddCenterClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.stDoctorWestPrescription = Utils.findRequiredViewAsType(source, R.id.st_doctor_west_prescription, "field 'stDoctorWestPrescription'", StateLayout.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WestPrescriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPrescriptionList = null;
    target.stAdd = null;
    target.stAddCenter = null;
    target.ivAdd = null;
    target.tvTemp = null;
    target.stDoctorWestPrescription = null;
    target.addLayout = null;

    // Removing the listeners drops the anonymous classes that hold the fragment.
    stAddClickable.setOnClickListener(null);
    stAddClickable = null;
    stAddCenterClickable.setOnClickListener(null);
    stAddCenterClickable = null;
  }
}
