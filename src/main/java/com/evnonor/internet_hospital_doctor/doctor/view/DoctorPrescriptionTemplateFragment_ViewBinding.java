/*
 * Connects the two @BindView fields of DoctorPrescriptionTemplateFragment to views found by id in
 * the source view. Each lookup fails at once if the id is missing or the view has another type.
 * unbind clears both fields and may run only once; a second call throws IllegalStateException.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class DoctorPrescriptionTemplateFragment_ViewBinding implements Unbinder {
  private DoctorPrescriptionTemplateFragment target;

  public DoctorPrescriptionTemplateFragment_ViewBinding(
      DoctorPrescriptionTemplateFragment target, View source) {
    this.target = target;

    target.reTempList = Utils.findRequiredViewAsType(source, R.id.rv_prescription_temp_list, "field 'reTempList'", RecyclerView.class);
    target.createTempTv = Utils.findRequiredViewAsType(source, R.id.create_template, "field 'createTempTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorPrescriptionTemplateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reTempList = null;
    target.createTempTv = null;
  }
}
