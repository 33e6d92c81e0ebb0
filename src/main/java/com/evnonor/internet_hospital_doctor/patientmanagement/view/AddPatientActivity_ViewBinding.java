/*
 * Binds the add-patient form into AddPatientActivity's fields. These cover name, the two gender
 * buttons, the allergy group, birthday, phone, the special and department rows, group, save, the
 * header views and the root layout. Four of those views also take clicks (back, birthday, group
 * and save), and each click goes to onViewClicked(View) with the tapped view. Lookups run in
 * order, and a failing one throws from the constructor, leaving the earlier fields assigned.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Binds AddPatientActivity's views by id and sends its clickable views to onViewClicked. unbind() releases them and may run only once.
 */
public class AddPatientActivity_ViewBinding implements Unbinder {
  private AddPatientActivity target;

  /**
   * This field and the three after it keep the four click views, so unbind can detach their
   * listeners.
   */
  private View ivBackClickView;

  private View tvBirthdayClickView;

  private View tvGroupClickView;

  private View stSaveClickView;

  public AddPatientActivity_ViewBinding(AddPatientActivity target) {
    // The decor view is the lookup root, so this constructor works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AddPatientActivity_ViewBinding(final AddPatientActivity target, View source) {
    this.target = target;

    View view;
    // The untyped lookup comes first, so the same view can be kept as the click holder and, after
    // castView, stored as a typed field. castView throws if iv_back is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Handing over the clicked view lets one handler tell back, birthday, group and save apart
        // by id.
        target.onViewClicked(clicked);
      }
    });
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Each gender button is bound as its own field, and no group view for gender is bound here.
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rgHistoryOfAllergry = Utils.findRequiredViewAsType(source, R.id.rg_history_of_allergry, "field 'rgHistoryOfAllergry'", RadioGroup.class);
    // The birthday text is both displayed and clickable, so it goes through the same two-step
    // lookup as the back button.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_phone is looked up as an EditText, so the layout must declare it as one.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    // SuperTextView comes from a third-party library, so the layout must use that class for
    // st_special and st_save.
    target.stSpecial = Utils.findRequiredViewAsType(source, R.id.st_special, "field 'stSpecial'", SuperTextView.class);
    target.rlDept = Utils.findRequiredViewAsType(source, R.id.rl_dept, "field 'rlDept'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onViewClicked'");
    target.tvGroup = Utils.castView(view, R.id.tv_group, "field 'tvGroup'", TextView.class);
    tvGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The save control is a SuperTextView that also takes clicks.
    view = Utils.findRequiredView(source, R.id.st_save, "field 'stSave' and method 'onViewClicked'");
    target.stSave = Utils.castView(view, R.id.st_save, "field 'stSave'", SuperTextView.class);
    stSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rootView is assigned last, so it stays null if any earlier lookup throws.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddPatientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, and the check above then rejects a repeated call.
    this.target = null;

    // Every field this binding assigned is reset, so the activity drops its view references.
    target.ivBack = null;
    target.tvHeadRightText = null;
    target.ivEdit = null;
    target.tvTitle = null;
    target.etName = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgHistoryOfAllergry = null;
    target.tvBirthday = null;
    target.tvPhone = null;
    target.stSpecial = null;
    target.rlDept = null;
    target.tvGroup = null;
    target.stSave = null;
    target.rootView = null;

    // Detaching the listeners releases the anonymous classes, which capture the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvBirthdayClickView.setOnClickListener(null);
    tvBirthdayClickView = null;
    tvGroupClickView.setOnClickListener(null);
    tvGroupClickView = null;
    stSaveClickView.setOnClickListener(null);
    stSaveClickView = null;
  }
}
