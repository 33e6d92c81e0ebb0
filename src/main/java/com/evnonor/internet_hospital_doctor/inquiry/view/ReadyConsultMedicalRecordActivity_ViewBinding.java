/*
 * Connects the activity's view fields and click handlers to views found by id, and disconnects
 * them again. The constructor looks up each required view under the given root, or under the
 * activity's decor view, and assigns it to the matching field. It also gives the header action,
 * the back button and the import button a debounced click listener that forwards to onViewClicked.
 * Those three clickable views are kept in their own fields so unbind can remove their listeners.
 * unbind nulls the target, so a second call throws IllegalStateException.
 */
package com.evnonor.internet_hospital_doctor.inquiry.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

public class ReadyConsultMedicalRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private ReadyConsultMedicalRecordActivity target;

  /**
   * Held only so unbind can detach the header action's click listener.
   */
  private View view2131298513;

  /**
   * Held only so unbind can detach the import button's click listener.
   */
  private View view2131298534;

  /**
   * Held only so unbind can detach the back button's click listener.
   */
  private View view2131297078;

  public ReadyConsultMedicalRecordActivity_ViewBinding(ReadyConsultMedicalRecordActivity target) {
    // Uses the decor view as the search root, so every bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public ReadyConsultMedicalRecordActivity_ViewBinding(
      final ReadyConsultMedicalRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, so each of these views must be in the layout;
    // the description string names the field and method for that failure message.
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    view2131298513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings without listeners; each id must also be present and of the stated type.
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.cbAllergyHospital = Utils.findRequiredViewAsType(source, R.id.cb_allergy_hospital, "field 'cbAllergyHospital'", CheckBox.class);
    target.cbMainComplaint = Utils.findRequiredViewAsType(source, R.id.cb_main_complaint, "field 'cbMainComplaint'", CheckBox.class);
    target.cbNowMedicalHospital = Utils.findRequiredViewAsType(source, R.id.cb_now_medical_hospital, "field 'cbNowMedicalHospital'", CheckBox.class);
    target.cbPastHistory = Utils.findRequiredViewAsType(source, R.id.cb_past_history, "field 'cbPastHistory'", CheckBox.class);
    target.cbGuessDiagnosis = Utils.findRequiredViewAsType(source, R.id.cb_guess_diagnosis, "field 'cbGuessDiagnosis'", CheckBox.class);
    target.llAddDiagnosis = Utils.findRequiredViewAsType(source, R.id.ll_add_diagnosis, "field 'llAddDiagnosis'", LinearLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.flBottomView = Utils.findRequiredViewAsType(source, R.id.fl_bottom_view, "field 'flBottomView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_import, "method 'onViewClicked'");
    view2131298534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReadyConsultMedicalRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadRightText = null;
    target.cbAll = null;
    target.cbAllergyHospital = null;
    target.cbMainComplaint = null;
    target.cbNowMedicalHospital = null;
    target.cbPastHistory = null;
    target.cbGuessDiagnosis = null;
    target.llAddDiagnosis = null;
    target.stateLayout = null;
    target.flBottomView = null;

    view2131298513.setOnClickListener(null);
    view2131298513 = null;
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131298534.setOnClickListener(null);
    view2131298534 = null;
  }
}
