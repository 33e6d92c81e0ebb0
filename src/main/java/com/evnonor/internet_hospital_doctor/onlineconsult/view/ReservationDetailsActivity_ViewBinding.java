/*
 * Connects ReservationDetailsActivity's eight text fields and its back button to views found by
 * id, and releases them on unbind. The one-argument constructor searches the activity window's
 * decor view, while the two-argument constructor accepts any root view.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class ReservationDetailsActivity_ViewBinding implements Unbinder {
  private ReservationDetailsActivity target;

  private View ivBackView;

  public ReservationDetailsActivity_ViewBinding(ReservationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReservationDetailsActivity_ViewBinding(final ReservationDetailsActivity target, View source) {
    this.target = target;

    // Every lookup requires the view to be present and of the stated class; otherwise the quoted
    // text names the field in the failure message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvReservationType = Utils.findRequiredViewAsType(source, R.id.tv_reservation_type, "field 'tvReservationType'", TextView.class);
    target.tvReservationPrice = Utils.findRequiredViewAsType(source, R.id.tv_reservation_price, "field 'tvReservationPrice'", TextView.class);
    target.tvReservationPatient = Utils.findRequiredViewAsType(source, R.id.tv_reservation_patient, "field 'tvReservationPatient'", TextView.class);
    target.tvPatientGender = Utils.findRequiredViewAsType(source, R.id.tv_patient_gender, "field 'tvPatientGender'", TextView.class);
    target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.tv_patient_age, "field 'tvPatientAge'", TextView.class);
    target.tvReservationTime = Utils.findRequiredViewAsType(source, R.id.tv_reservation_time, "field 'tvReservationTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Taps are debounced here and forwarded to the no-argument onViewClicked, since this screen
    // has a single clickable view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReservationDetailsActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNo = null;
    target.tvReservationType = null;
    target.tvReservationPrice = null;
    target.tvReservationPatient = null;
    target.tvPatientGender = null;
    target.tvPatientAge = null;
    target.tvReservationTime = null;

    // Removing the listener stops taps from reaching the activity after unbind, and ivBackView is
    // then dropped as well.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
