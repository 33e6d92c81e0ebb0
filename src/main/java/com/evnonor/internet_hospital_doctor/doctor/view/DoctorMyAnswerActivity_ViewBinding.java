/*
 * Binds a DoctorMyAnswerActivity's title text into the field titleText, and sends clicks on the
 * back image iv_back to onViewClicked(View) with the tapped view. The back view is held only so
 * that unbind() can detach its listener, and unbind() throws if it is called twice.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class DoctorMyAnswerActivity_ViewBinding implements Unbinder {
  private DoctorMyAnswerActivity target;

  private View view7f09005f;

  public DoctorMyAnswerActivity_ViewBinding(DoctorMyAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorMyAnswerActivity_ViewBinding(final DoctorMyAnswerActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is by id tv_title, so the field name titleText does not need to match it.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorMyAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;

    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
  }
}
