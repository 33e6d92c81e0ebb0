/*
 * Finds the views of ElectronicMedicalRecordActivity, assigns them to the activity's fields, and
 * routes clicks on five views to its single onViewClicked method. The one-argument constructor
 * searches the whole window. The two-argument constructor does all lookups and listener setup
 * against a given root view. unbind reverses this: it nulls the activity's view fields and removes
 * the five click listeners. A binding can be unbound only once; a second call throws. Any required
 * view missing from the layout, or of the wrong type, makes construction throw, naming the field
 * or method from the description string.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

public class ElectronicMedicalRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the binding as already cleared.
   */
  private ElectronicMedicalRecordActivity target;

  /**
   * Each view that received a click listener is kept here so that unbind can detach that listener
   * again.
   */
  private View ivBackView;
  private View tvHeadRightTextView;
  private View btnSendRecordView;
  private View tvAddDictView;
  private View btnSaveRecordView;

  public ElectronicMedicalRecordActivity_ViewBinding(ElectronicMedicalRecordActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ElectronicMedicalRecordActivity_ViewBinding(final ElectronicMedicalRecordActivity target,
      View source) {
    this.target = target;

    // Reused as a scratch reference for every view that needs both a field and a click listener.
    View view;
    // Throws if R.id.iv_back is absent; the description string is used only to build that
    // exception message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Checks that the found view really is an ImageView and throws with the field description
    // otherwise.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters rapid repeated clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same method, so the activity must tell the source apart by
        // clicked.getId().
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are found and type-checked in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIsTreat = Utils.findRequiredViewAsType(source, R.id.tv_is_treat, "field 'tvIsTreat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    tvHeadRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rgHistoryOfAllergry = Utils.findRequiredViewAsType(source, R.id.rg_history_of_allergry, "field 'rgHistoryOfAllergry'", RadioGroup.class);
    target.etChiefComplaint = Utils.findRequiredViewAsType(source, R.id.et_chief_complaint, "field 'etChiefComplaint'", EditText.class);
    target.etHistoryOfPresentIllness = Utils.findRequiredViewAsType(source, R.id.et_history_of_present_illness, "field 'etHistoryOfPresentIllness'", EditText.class);
    target.etHistoryOfPastIllness = Utils.findRequiredViewAsType(source, R.id.et_history_of_past_illness, "field 'etHistoryOfPastIllness'", EditText.class);
    target.etSupplementaryExamination = Utils.findRequiredViewAsType(source, R.id.et_supplementary_examination, "field 'etSupplementaryExamination'", EditText.class);
    target.etCureAdvice = Utils.findRequiredViewAsType(source, R.id.et_cure_advice, "field 'etCureAdvice'", EditText.class);
    target.etMedicalAdvice = Utils.findRequiredViewAsType(source, R.id.et_medical_advice, "field 'etMedicalAdvice'", EditText.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send_record, "field 'btnSendRecord' and method 'onViewClicked'");
    target.btnSendRecord = Utils.castView(view, R.id.btn_send_record, "field 'btnSendRecord'", TextView.class);
    btnSendRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both radio buttons are bound separately from their group, so the activity can read or set
    // each button directly.
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.etHistoryOfAllergry = Utils.findRequiredViewAsType(source, R.id.et_history_of_allergry, "field 'etHistoryOfAllergry'", EditText.class);
    target.tvHistoryOfAllergry = Utils.findRequiredViewAsType(source, R.id.tv_history_of_allergry, "field 'tvHistoryOfAllergry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_dict, "field 'tvAddDict' and method 'onViewClicked'");
    target.tvAddDict = Utils.castView(view, R.id.tv_add_dict, "field 'tvAddDict'", TextView.class);
    tvAddDictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvChiefComplaint = Utils.findRequiredViewAsType(source, R.id.tv_chief_complaint, "field 'tvChiefComplaint'", TextView.class);
    target.tvHistoryOfPresentIllness = Utils.findRequiredViewAsType(source, R.id.tv_history_of_present_illness, "field 'tvHistoryOfPresentIllness'", TextView.class);
    target.tvHistoryOfPastIllness = Utils.findRequiredViewAsType(source, R.id.tv_history_of_past_illness, "field 'tvHistoryOfPastIllness'", TextView.class);
    target.tvSupplementaryExamination = Utils.findRequiredViewAsType(source, R.id.tv_supplementary_examination, "field 'tvSupplementaryExamination'", TextView.class);
    target.tvMedicalAdvice = Utils.findRequiredViewAsType(source, R.id.tv_medical_advice, "field 'tvMedicalAdvice'", TextView.class);
    target.rvClinicalDepartment = Utils.findRequiredViewAsType(source, R.id.rv_clinical_department, "field 'rvClinicalDepartment'", RecyclerView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.clEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'clEmpty'", ConstraintLayout.class);
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", NestedScrollView.class);
    target.stDoctorMedRecord = Utils.findRequiredViewAsType(source, R.id.st_doctor_med_record, "field 'stDoctorMedRecord'", StateLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // The save button gets only a click handler and no field, so this binding holds its only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.btn_save_record, "method 'onViewClicked'");
    btnSaveRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ElectronicMedicalRecordActivity target = this.target;
    // A second unbind fails fast here instead of calling setOnClickListener on views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any field is touched.
    this.target = null;

    // After these assignments, any activity code that reads a bound view field gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvIsTreat = null;
    target.tvHeadRightText = null;
    target.rgHistoryOfAllergry = null;
    target.etChiefComplaint = null;
    target.etHistoryOfPresentIllness = null;
    target.etHistoryOfPastIllness = null;
    target.etSupplementaryExamination = null;
    target.etCureAdvice = null;
    target.etMedicalAdvice = null;
    target.llOrderInfo = null;
    target.btnSendRecord = null;
    target.rbYes = null;
    target.rbNo = null;
    target.etHistoryOfAllergry = null;
    target.tvHistoryOfAllergry = null;
    target.tvAddDict = null;
    target.tvChiefComplaint = null;
    target.tvHistoryOfPresentIllness = null;
    target.tvHistoryOfPastIllness = null;
    target.tvSupplementaryExamination = null;
    target.tvMedicalAdvice = null;
    target.rvClinicalDepartment = null;
    target.ivEdit = null;
    target.ivIcon = null;
    target.clEmpty = null;
    target.slContent = null;
    target.stDoctorMedRecord = null;
    target.tvTips = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHeadRightTextView.setOnClickListener(null);
    tvHeadRightTextView = null;
    btnSendRecordView.setOnClickListener(null);
    btnSendRecordView = null;
    tvAddDictView.setOnClickListener(null);
    tvAddDictView = null;
    btnSaveRecordView.setOnClickListener(null);
    btnSaveRecordView = null;
  }
}
