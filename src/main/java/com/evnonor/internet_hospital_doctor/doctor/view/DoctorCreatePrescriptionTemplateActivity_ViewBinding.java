/*
 * Connects the prescription-template screen's layout to its activity. The constructor looks up
 * each required view by id, stores it in the matching activity field, and sends clicks on five
 * views to the activity's single onClick(View), where the view id tells the cases apart. Each
 * clickable view is also kept in a field of this class, so unbind can remove its listener. unbind
 * clears every activity field and listener, and it works only once: a second call throws.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.R;

public class DoctorCreatePrescriptionTemplateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here as its "already cleared"
   * marker.
   */
  private DoctorCreatePrescriptionTemplateActivity target;

  /**
   * References to the five clickable views, kept only so unbind can remove their listeners.
   */
  private View btnAddView;

  private View sbSaveView;

  private View btnDeleteView;

  private View ivBackView;

  private View tvAddDictView;

  public DoctorCreatePrescriptionTemplateActivity_ViewBinding(
      DoctorCreatePrescriptionTemplateActivity target) {
    // Binding an Activity uses its window's decor view as the root that all ids are searched
    // under.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorCreatePrescriptionTemplateActivity_ViewBinding(
      final DoctorCreatePrescriptionTemplateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view is of a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTemplateName = Utils.findRequiredViewAsType(source, R.id.et_template_name, "field 'etTemplateName'", EditText.class);
    target.tvTemplateName = Utils.findRequiredViewAsType(source, R.id.tv_template_name, "field 'tvTemplateName'", TextView.class);
    target.rvPrescriptionList = Utils.findRequiredViewAsType(source, R.id.rv_prescription_list, "field 'rvPrescriptionList'", RecyclerView.class);
    target.etChiefComplaint = Utils.findRequiredViewAsType(source, R.id.et_chief_complaint, "field 'etChiefComplaint'", EditText.class);
    target.tvChiefComplaint = Utils.findRequiredViewAsType(source, R.id.tv_chief_complaint, "field 'tvChiefComplaint'", TextView.class);
    // The view with id btn_add is stored in the field btnSendRecord and also sends its clicks to
    // onClick.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnSendRecord' and method 'onClick'");
    target.btnSendRecord = Utils.castView(view, R.id.btn_add, "field 'btnSendRecord'", SuperTextView.class);
    btnAddView = view;
    // The debouncing listener filters out rapid repeated clicks before the activity's onClick is
    // reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSup = Utils.findRequiredViewAsType(source, R.id.ll_sup, "field 'llSup'", LinearLayout.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sb_save, "field 'sbSave' and method 'onClick'");
    target.sbSave = Utils.castView(view, R.id.sb_save, "field 'sbSave'", TextView.class);
    sbSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvDisease = Utils.findRequiredViewAsType(source, R.id.rv_disease, "field 'rvDisease'", RecyclerView.class);
    // The add_icon view goes into the field tvAddDict, while the clickable tv_add_dict view is
    // bound separately below with no field.
    target.tvAddDict = Utils.findRequiredViewAsType(source, R.id.add_icon, "field 'tvAddDict'", ImageView.class);
    target.addDrugsLayout = Utils.findRequiredViewAsType(source, R.id.add_drugs_layout, "field 'addDrugsLayout'", LinearLayout.class);
    target.doseTip = Utils.findRequiredViewAsType(source, R.id.tv_dose_tip, "field 'doseTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDeleteTv' and method 'onClick'");
    target.btnDeleteTv = Utils.castView(view, R.id.btn_delete, "field 'btnDeleteTv'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back and tv_add_dict get only a click listener, so the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_dict, "method 'onClick'");
    tvAddDictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorCreatePrescriptionTemplateActivity target = this.target;
    // A second unbind throws instead of failing later on the cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above already holds even if the rest of
    // unbind is interrupted.
    this.target = null;

    target.tvTitle = null;
    target.etTemplateName = null;
    target.tvTemplateName = null;
    target.rvPrescriptionList = null;
    target.etChiefComplaint = null;
    target.tvChiefComplaint = null;
    target.btnSendRecord = null;
    target.llSup = null;
    target.foot = null;
    target.sbSave = null;
    target.rvDisease = null;
    target.tvAddDict = null;
    target.addDrugsLayout = null;
    target.doseTip = null;
    target.btnDeleteTv = null;

    // Removing the listeners drops their references to the activity, and the view references are
    // then released too.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    sbSaveView.setOnClickListener(null);
    sbSaveView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddDictView.setOnClickListener(null);
    tvAddDictView = null;
  }
}
