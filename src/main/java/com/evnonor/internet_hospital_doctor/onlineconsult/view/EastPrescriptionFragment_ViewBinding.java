/*
 * Wires EastPrescriptionFragment to its inflated view. It binds the prescription list, a
 * StateLayout, an image, a text view and two buttons, stAdd and stAddCenter. Both buttons send
 * their clicks, through debounced listeners, to the same onViewClicked(View). unbind clears every
 * field and both listeners and may run only once.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.R;
import com.fingdo.statelayout.StateLayout;

/**
 * Binds EastPrescriptionFragment's view fields and click handlers to its layout. Each lookup throws if the id is missing or the
 * view has another type.
 */
public class EastPrescriptionFragment_ViewBinding implements Unbinder {
  private EastPrescriptionFragment target;

  /**
   * Both clickable views are kept so unbind can remove their listeners after the fragment's fields
   * are nulled.
   */
  private View stAddView;

  private View stAddCenterView;

  /**
   * There is no one-argument constructor: a fragment has no window of its own, so the caller
   * passes the fragment's inflated root as source.
   */
  public EastPrescriptionFragment_ViewBinding(final EastPrescriptionFragment target, View source) {
    this.target = target;

    View view;
    target.rvPrescriptionList = Utils.findRequiredViewAsType(source, R.id.rv_prescription_list, "field 'rvPrescriptionList'", RecyclerView.class);
    // The field and the id both name the west prescription, although the fragment's own name says
    // east; the binding just follows the declared names.
    target.stDoctorWestPrescription = Utils.findRequiredViewAsType(source, R.id.st_doctor_west_prescription, "field 'stDoctorWestPrescription'", StateLayout.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.st_add, "field 'stAdd' and method 'onViewClicked'");
    target.stAdd = Utils.castView(view, R.id.st_add, "field 'stAdd'", SuperTextView.class);
    stAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, which is the only thing that tells stAdd and stAddCenter apart,
        // since both call the same method.
        target.onViewClicked(p0);
      }
    });
    // The local view is reused for the second button; the first one stays reachable through
    // stAddView.
    view = Utils.findRequiredView(source, R.id.st_add_center, "field 'stAddCenter' and method 'onViewClicked'");
    target.stAddCenter = Utils.castView(view, R.id.st_add_center, "field 'stAddCenter'", SuperTextView.class);
    stAddCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EastPrescriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later unbind call fails at the check above.
    this.target = null;

    target.rvPrescriptionList = null;
    target.stDoctorWestPrescription = null;
    target.ivAdd = null;
    target.stAdd = null;
    target.stAddCenter = null;
    target.tvTemp = null;

    // Each button's listener is removed separately; skipping one would leave that listener holding
    // the fragment.
    stAddView.setOnClickListener(null);
    stAddView = null;
    stAddCenterView.setOnClickListener(null);
    stAddCenterView = null;
  }
}
