/*
 * Connects VerifyIDCardFragment to its inflated layout. The constructor looks up each required
 * view by id under source, stores a typed reference in the fragment's field, and sends clicks to
 * target.onClick. Check changes on rb_doctor and rb_pharmacist go to target.onRadioCheck instead.
 * Each view that gets a listener is also kept in a private field of this object, because unbind
 * has to reach it later to detach that listener. Create the binding once the layout exists, and
 * call unbind once before the views are thrown away; after that the fragment's view fields are
 * null and no bound view calls back into it.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.ContentWithSpaceEditText;
import com.evnonor.internet_hospital_doctor.common.widget.RemindTextView;

/**
 * Holds the fragment and every view that has a listener, from construction until unbind.
 */
public class VerifyIDCardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind clears it first, and that null check is the
   * only guard against a second unbind.
   */
  private VerifyIDCardFragment target;

  /**
   * Kept only so unbind can remove the click listener set on R.id.iv_back. Each viewXXX field
   * below does the same for its own id, whether or not the fragment also has a field for that
   * view.
   */
  private View view7f090336;

  private View view7f0908d1;

  private View view7f09035b;

  private View view7f09035c;

  private View view7f090838;

  private View view7f09056c;

  private View view7f090576;

  private View view7f090334;

  private View view7f0906ef;

  private View view7f09099c;

  private View view7f090a71;

  private View view7f09083f;

  /**
   * source must be the layout root or an ancestor of every id looked up here. A missing id, or a
   * view of the wrong class, throws right away, and the message names the field or method from the
   * quoted text. Lookups run in order, so a throw leaves earlier fields already assigned and their
   * listeners attached. target is final because the anonymous listeners capture it, and through
   * them the views keep the fragment reachable until unbind removes them.
   */
  public VerifyIDCardFragment_ViewBinding(final VerifyIDCardFragment target, View source) {
    this.target = target;

    View view;
    // When a view needs both a field and a listener, findRequiredView and castView are used as two
    // steps. This keeps the untyped View for the private field and gives the typed one to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090336 = view;
    // DebouncingOnClickListener checks one enabled flag shared by all such listeners. A click
    // turns the flag off and a posted runnable turns it back on, so a quick double tap on this
    // view or any other debounced view reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that need no listener are found and cast in one call and are not remembered here, so
    // unbind only nulls the fragment's field for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onClick'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    view7f0908d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", TextView.class);
    // tvCerNumber must be a RemindTextView in the layout, or the cast fails and binding throws.
    target.tvCerNumber = Utils.findRequiredViewAsType(source, R.id.tv_cer_number, "field 'tvCerNumber'", RemindTextView.class);
    // Every click handler forwards to the same target.onClick(v). The fragment can tell
    // iv_id_card_face, iv_id_card_national and the other sources apart only through the View it
    // receives.
    view = Utils.findRequiredView(source, R.id.iv_id_card_face, "field 'ivIdCardFace' and method 'onClick'");
    target.ivIdCardFace = Utils.castView(view, R.id.iv_id_card_face, "field 'ivIdCardFace'", ImageView.class);
    view7f09035b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCardFace = Utils.findRequiredViewAsType(source, R.id.tv_card_face, "field 'tvCardFace'", TextView.class);
    target.tvCardNational = Utils.findRequiredViewAsType(source, R.id.tv_card_national, "field 'tvCardNational'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_id_card_national, "field 'ivIdCardNational' and method 'onClick'");
    target.ivIdCardNational = Utils.castView(view, R.id.iv_id_card_national, "field 'ivIdCardNational'", ImageView.class);
    view7f09035c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    // editId must be a ContentWithSpaceEditText under edit_id; the same cast rule applies as for
    // tvCerNumber.
    target.editId = Utils.findRequiredViewAsType(source, R.id.edit_id, "field 'editId'", ContentWithSpaceEditText.class);
    target.tvLabelPractisingScope = Utils.findRequiredViewAsType(source, R.id.tv_label_practising_scope, "field 'tvLabelPractisingScope'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClick'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view7f090838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivPractisingScopeArrow = Utils.findRequiredViewAsType(source, R.id.iv_practising_scope_arrow, "field 'ivPractisingScopeArrow'", ImageView.class);
    target.rlPractisingScope = Utils.findRequiredViewAsType(source, R.id.rl_practising_scope, "field 'rlPractisingScope'", RelativeLayout.class);
    // rb_doctor gets a plain OnCheckedChangeListener, not a debounced one. onRadioCheck therefore
    // runs on every state change: with isChecked false when the button is unchecked, and also when
    // setChecked is called from code.
    view = Utils.findRequiredView(source, R.id.rb_doctor, "field 'rbDoctor' and method 'onRadioCheck'");
    target.rbDoctor = Utils.castView(view, R.id.rb_doctor, "field 'rbDoctor'", RadioButton.class);
    view7f09056c = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    // Wired the same way as rb_doctor. Both buttons share target.onRadioCheck, which gets the
    // button itself so it can tell them apart.
    view = Utils.findRequiredView(source, R.id.rb_pharmacist, "field 'rbPharmacist' and method 'onRadioCheck'");
    target.rbPharmacist = Utils.castView(view, R.id.rb_pharmacist, "field 'rbPharmacist'", RadioButton.class);
    view7f090576 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    target.rgOccupation = Utils.findRequiredViewAsType(source, R.id.rg_occupation, "field 'rgOccupation'", RadioGroup.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.vgIdCard = Utils.findRequiredViewAsType(source, R.id.vg_id_card, "field 'vgIdCard'", ViewGroup.class);
    target.edtEducation = Utils.findRequiredViewAsType(source, R.id.edt_education, "field 'edtEducation'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.etGoodAt = Utils.findRequiredViewAsType(source, R.id.et_good_at, "field 'etGoodAt'", EditText.class);
    target.tvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_count, "field 'tvDescCount'", TextView.class);
    target.tvGoodatCount = Utils.findRequiredViewAsType(source, R.id.tv_goodat_count, "field 'tvGoodatCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view7f090334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // st_next, tv_sample, vg_education and tv_camera bind only the onClick method, so no fragment
    // field is set for them. The private field is the only reference unbind has for removing their
    // listeners.
    view = Utils.findRequiredView(source, R.id.st_next, "method 'onClick'");
    view7f0906ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sample, "method 'onClick'");
    view7f09099c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_education, "method 'onClick'");
    view7f090a71 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onClick'");
    view7f09083f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before doing anything else, so a repeated call
    // throws IllegalStateException.
    VerifyIDCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each fragment field the constructor set, so the fragment holds no reference to the old
    // view hierarchy. Fragment code that reads these fields after this point gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.tvNotice = null;
    target.tvImage = null;
    target.tvCerNumber = null;
    target.ivIdCardFace = null;
    target.tvCardFace = null;
    target.tvCardNational = null;
    target.ivIdCardNational = null;
    target.etName = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgGender = null;
    target.tvSex = null;
    target.tvIdNumber = null;
    target.editId = null;
    target.tvLabelPractisingScope = null;
    target.tvBirthday = null;
    target.ivPractisingScopeArrow = null;
    target.rlPractisingScope = null;
    target.rbDoctor = null;
    target.rbPharmacist = null;
    target.rgOccupation = null;
    target.rootView = null;
    target.vgIdCard = null;
    target.edtEducation = null;
    target.etDesc = null;
    target.etGoodAt = null;
    target.tvDescCount = null;
    target.tvGoodatCount = null;
    target.ivAvatar = null;

    // Removing listeners is still needed after nulling. The anonymous listeners captured the
    // constructor's target parameter, not this.target, so clearing the field above alone would not
    // stop callbacks into the fragment.
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
    view7f0908d1.setOnClickListener(null);
    view7f0908d1 = null;
    view7f09035b.setOnClickListener(null);
    view7f09035b = null;
    view7f09035c.setOnClickListener(null);
    view7f09035c = null;
    view7f090838.setOnClickListener(null);
    view7f090838 = null;
    ((CompoundButton) view7f09056c).setOnCheckedChangeListener(null);
    // The field is typed View, so the line above casts it to reach setOnCheckedChangeListener.
    // That undoes the check listener; no click listener was ever set on these two buttons.
    view7f09056c = null;
    ((CompoundButton) view7f090576).setOnCheckedChangeListener(null);
    view7f090576 = null;
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
    view7f0906ef.setOnClickListener(null);
    view7f0906ef = null;
    view7f09099c.setOnClickListener(null);
    view7f09099c = null;
    view7f090a71.setOnClickListener(null);
    view7f090a71 = null;
    view7f09083f.setOnClickListener(null);
    view7f09083f = null;
  }
}
