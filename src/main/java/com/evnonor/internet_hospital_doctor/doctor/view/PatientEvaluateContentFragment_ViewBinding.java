/*
 * Binds the single RecyclerView of PatientEvaluateContentFragment under a root view supplied by
 * the caller; unbind nulls it and throws if already cleared.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class PatientEvaluateContentFragment_ViewBinding implements Unbinder {
  private PatientEvaluateContentFragment target;

  public PatientEvaluateContentFragment_ViewBinding(PatientEvaluateContentFragment target, View source) {
    this.target = target;

    // The id is fragment_patient_evaluate. If the view with this id is not a RecyclerView, the
    // cast fails with IllegalStateException.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_patient_evaluate, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PatientEvaluateContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

  }
}
