/*
 * Binds only the title TextView of a DoctorQuickActivity into titleText. With no click handlers
 * there are no views to keep, so unbind() just clears that field after checking that it has not
 * already run.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class DoctorQuickActivity_ViewBinding implements Unbinder {
  private DoctorQuickActivity target;

  public DoctorQuickActivity_ViewBinding(DoctorQuickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorQuickActivity_ViewBinding(DoctorQuickActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorQuickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;

  }
}
