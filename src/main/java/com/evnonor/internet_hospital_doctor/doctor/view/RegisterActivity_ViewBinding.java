/*
 * Binds the register screen's views to fields on a RegisterActivity and routes their events back
 * to it. The constructor looks up each view by id in the given root, casts it to the field's type
 * and stores it on the target. Clickable views get a listener that calls target.onClick, and the
 * four role radio buttons call target.onRadioCheck. Each view that got a listener is also kept in
 * a field here, so that unbind can remove the listeners and clear every target field. Unbind may
 * be called only once per binding.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.RemindTextView;

/**
 * Holds the bound activity until unbind; a null value marks the binding as already released.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The view fields below exist only so unbind can detach the listeners set in the constructor;
   * several of them, such as rlCityView, have no matching field on the target.
   */
  private View ivBackView;

  private View rbDoctorView;

  private View rbPhView;

  private View rbNuView;

  private View rbStaffView;

  private View stLoginView;

  private View tvHospitalView;

  private View tvPostView;

  private View rlCityView;

  private View rlDeptView;

  private View tvPrivacyView;

  private View tvExampleView;

  private View tvExampledView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs, or the required lookups fail.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a listener, because the raw
    // view must be kept for unbind before or after it is cast.
    View view;
    // findRequiredView throws if the id is missing from the layout, using the description string
    // to name the field and method in the error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener collapses rapid repeat clicks, so a fast double tap on back triggers
    // onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // All four role buttons share onRadioCheck, passing the button itself, so the activity must
    // tell them apart by the button. The listener fires on every change of checked state, both
    // checking and unchecking, so isChecked says which one happened.
    view = Utils.findRequiredView(source, R.id.rb_doctor, "field 'rbDoctor' and method 'onRadioCheck'");
    target.rbDoctor = Utils.castView(view, R.id.rb_doctor, "field 'rbDoctor'", RadioButton.class);
    rbDoctorView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_ph, "field 'rbPh' and method 'onRadioCheck'");
    target.rbPh = Utils.castView(view, R.id.rb_ph, "field 'rbPh'", RadioButton.class);
    rbPhView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_nu, "field 'rbNu' and method 'onRadioCheck'");
    target.rbNu = Utils.castView(view, R.id.rb_nu, "field 'rbNu'", RadioButton.class);
    rbNuView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_medical_staff, "field 'rbStaff' and method 'onRadioCheck'");
    target.rbStaff = Utils.castView(view, R.id.rb_medical_staff, "field 'rbStaff'", RadioButton.class);
    rbStaffView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdSecond = Utils.findRequiredViewAsType(source, R.id.et_pwd_second, "field 'etPwdSecond'", EditText.class);
    target.tvWel = Utils.findRequiredViewAsType(source, R.id.tv_wel, "field 'tvWel'", TextView.class);
    target.etWel = Utils.findRequiredViewAsType(source, R.id.et_wel, "field 'etWel'", EditText.class);
    // The submit button shares target.onClick with the back button and the other clickable views,
    // so onClick has to branch on the view's id.
    view = Utils.findRequiredView(source, R.id.st_login, "field 'stLogin' and method 'onClick'");
    target.stLogin = Utils.castView(view, R.id.st_login, "field 'stLogin'", SuperTextView.class);
    stLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    // This view is stored as a plain View with no cast, so any View type in the layout is accepted
    // here.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital' and method 'onClick'");
    target.tvHospital = Utils.castView(view, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    tvHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.tvLabelHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_label_hospital_name, "field 'tvLabelHospitalName'", RemindTextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.etGoodAt = Utils.findRequiredViewAsType(source, R.id.et_good_at, "field 'etGoodAt'", EditText.class);
    target.tvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_count, "field 'tvDescCount'", TextView.class);
    target.tvGoodatCount = Utils.findRequiredViewAsType(source, R.id.tv_goodat_count, "field 'tvGoodatCount'", TextView.class);
    target.tvLabelDeptName = Utils.findRequiredViewAsType(source, R.id.tv_label_dept_name, "field 'tvLabelDeptName'", RemindTextView.class);
    // These views only take clicks: nothing is stored on the target, and the reference kept here
    // is the only one this binding holds.
    view = Utils.findRequiredView(source, R.id.rl_city, "method 'onClick'");
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dept, "method 'onClick'");
    rlDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_example, "method 'onClick'");
    tvExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exampled, "method 'onClick'");
    tvExampledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reads the target into a local before clearing the field, so a second call sees null and throws
   * instead of silently running twice.
   */
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the activity drop its references to the view hierarchy once
    // it no longer needs them.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.etPhone = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.etName = null;
    target.rbDoctor = null;
    target.rbPh = null;
    target.rbNu = null;
    target.rbStaff = null;
    target.etPwd = null;
    target.etPwdSecond = null;
    target.tvWel = null;
    target.etWel = null;
    target.stLogin = null;
    target.tvAgreement = null;
    target.viewLine = null;
    target.tvHospital = null;
    target.tvCity = null;
    target.tvDept = null;
    target.tvPost = null;
    target.rootView = null;
    target.tvLabelHospitalName = null;
    target.etDesc = null;
    target.etGoodAt = null;
    target.tvDescCount = null;
    target.tvGoodatCount = null;
    target.tvLabelDeptName = null;

    // Each anonymous listener captures the final target, so removing it from its view stops the
    // view from still holding the activity. The radio buttons are cast back to CompoundButton to
    // clear their checked-change listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ((CompoundButton) rbDoctorView).setOnCheckedChangeListener(null);
    rbDoctorView = null;
    ((CompoundButton) rbPhView).setOnCheckedChangeListener(null);
    rbPhView = null;
    ((CompoundButton) rbNuView).setOnCheckedChangeListener(null);
    rbNuView = null;
    ((CompoundButton) rbStaffView).setOnCheckedChangeListener(null);
    rbStaffView = null;
    stLoginView.setOnClickListener(null);
    stLoginView = null;
    tvHospitalView.setOnClickListener(null);
    tvHospitalView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    rlDeptView.setOnClickListener(null);
    rlDeptView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvExampleView.setOnClickListener(null);
    tvExampleView = null;
    tvExampledView.setOnClickListener(null);
    tvExampledView = null;
  }
}
