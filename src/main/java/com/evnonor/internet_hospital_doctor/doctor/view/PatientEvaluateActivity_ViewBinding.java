/*
 * Connects PatientEvaluateActivity's view fields to views in its layout and sends clicks on three
 * views to the activity's onClick. One constructor finds the views under a given root view. The
 * other uses the activity window's decor view as that root. unbind undoes every field assignment
 * and listener, and it can run only once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class PatientEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound, kept so unbind can clear its fields. Null after unbind.
   */
  private PatientEvaluateActivity target;

  /**
   * Back icon view, kept so unbind can remove its click listener.
   */
  private View view7f090336;

  /**
   * Time option row, kept for the same reason.
   */
  private View view7f09050d;

  /**
   * All option row, kept for the same reason.
   */
  private View view7f090509;

  public PatientEvaluateActivity_ViewBinding(PatientEvaluateActivity target) {
    // Binds against the whole window content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public PatientEvaluateActivity_ViewBinding(final PatientEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup fails if the id is missing or has the wrong view type. The
    // quoted text names the field in that error.
    target.doctorNameTv = Utils.findRequiredViewAsType(source, R.id.patient_evaluate_doctor_name, "field 'doctorNameTv'", TextView.class);
    target.doctorTitleTv = Utils.findRequiredViewAsType(source, R.id.patient_evaluate_doctor_title, "field 'doctorTitleTv'", TextView.class);
    target.partmentTv = Utils.findRequiredViewAsType(source, R.id.patient_evaluate_doctor_partment, "field 'partmentTv'", TextView.class);
    target.hospitalTv = Utils.findRequiredViewAsType(source, R.id.patient_evaluate_doctor_hospital, "field 'hospitalTv'", TextView.class);
    target.goodTv = Utils.findRequiredViewAsType(source, R.id.patient_evaluate_doctor_good, "field 'goodTv'", TextView.class);
    target.evaluateCountTv = Utils.findRequiredViewAsType(source, R.id.patient_evaluate_doctor_evaluate_count, "field 'evaluateCountTv'", TextView.class);
    target.allTv = Utils.findRequiredViewAsType(source, R.id.patient_evaluate_doctor_evaluate_all_tv, "field 'allTv'", TextView.class);
    target.allImg = Utils.findRequiredViewAsType(source, R.id.patient_evaluate_doctor_evaluate_all_img, "field 'allImg'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.patient_evaluate_doctor_evaluate_time_tv, "field 'timeTv'", TextView.class);
    target.timeImg = Utils.findRequiredViewAsType(source, R.id.patient_evaluate_doctor_evaluate_time_img, "field 'timeImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    // The back icon, time row and all row all share target.onClick, which tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090336 = view;
    // Butter Knife's debouncing listener filters out immediate repeat clicks before calling the
    // activity. The activity's own double-click check adds a second filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.patient_evaluate_doctor_evaluate_time_ll, "method 'onClick'");
    view7f09050d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.patient_evaluate_doctor_evaluate_all_ll, "method 'onClick'");
    view7f090509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PatientEvaluateActivity target = this.target;
    // A second unbind throws instead of clearing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target first so this binding no longer refers to the activity.
    this.target = null;

    // Clears the activity's view fields so it stops referring to views of the old layout.
    target.doctorNameTv = null;
    target.doctorTitleTv = null;
    target.partmentTv = null;
    target.hospitalTv = null;
    target.goodTv = null;
    target.evaluateCountTv = null;
    target.allTv = null;
    target.allImg = null;
    target.timeTv = null;
    target.timeImg = null;
    target.titleTv = null;

    // Removes each listener so the views no longer refer to the activity through the binding.
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
    view7f09050d.setOnClickListener(null);
    view7f09050d = null;
    view7f090509.setOnClickListener(null);
    view7f090509 = null;
  }
}
