/*
 * Connects VerifyInfoFragment to its layout. It finds each required view under source, stores
 * typed references in the fragment's fields, and forwards clicks on twelve views to target.onClick
 * through debounced listeners. Ten of those views also go into fragment fields, while st_previous
 * and tv_sample are held only by this object. Every view with a listener is kept in a private
 * field so that unbind can detach it. unbind nulls each fragment field set here, removes every
 * listener, and throws if called a second time.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.RemindTextView;

/**
 * From construction until unbind, target is non-null; unbind relies on that to detect a repeated
 * call.
 */
public class VerifyInfoFragment_ViewBinding implements Unbinder {
  private VerifyInfoFragment target;

  /**
   * Each viewXXX field keeps one view whose click listener was set in the constructor, here
   * R.id.iv_back, so unbind can reach it even where the fragment has no field.
   */
  private View view7f090336;

  private View view7f0908d1;

  private View view7f0905b2;

  private View view7f0908da;

  private View view7f090964;

  private View view7f090965;

  private View view7f0905bc;

  private View view7f0905f8;

  private View view7f0906ef;

  private View view7f09084a;

  private View view7f0906f8;

  private View view7f09099c;

  /**
   * Lookups run top to bottom, and the first missing id or wrong view class throws. A throw leaves
   * the earlier fragment fields assigned and their listeners attached, and no Unbinder is returned
   * to clear them.
   */
  public VerifyInfoFragment_ViewBinding(final VerifyInfoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090336 = view;
    // Debounced like every listener in this class: one enabled flag, shared by all
    // DebouncingOnClickListener instances, lets only the first of several quick clicks through
    // until a posted runnable resets it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // The field is named toolBar but is bound to R.id.view_head and cast to ConstraintLayout, so
    // the view under that id must be a ConstraintLayout.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.view_head, "field 'toolBar'", ConstraintLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivCityArrow = Utils.findRequiredViewAsType(source, R.id.iv_city_arrow, "field 'ivCityArrow'", ImageView.class);
    // The click goes on the rl_city row container rather than on tvCity or ivCityArrow, which are
    // bound without listeners.
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onClick'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    view7f0905b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Label fields use RemindTextView; a plain TextView under these ids would fail the cast.
    target.tvLabelOrgCode = Utils.findRequiredViewAsType(source, R.id.tv_label_org_code, "field 'tvLabelOrgCode'", RemindTextView.class);
    target.edtOrgCode = Utils.findRequiredViewAsType(source, R.id.edt_org_code, "field 'edtOrgCode'", EditText.class);
    target.tvLabelHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_label_hospital_name, "field 'tvLabelHospitalName'", RemindTextView.class);
    // For hospital, post and post category the click is on the value TextView itself. City and
    // dept use their RelativeLayout rows instead, and rlPost is bound with no listener.
    view = Utils.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital' and method 'onClick'");
    target.tvHospital = Utils.castView(view, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    view7f0908da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivHospitalArrow = Utils.findRequiredViewAsType(source, R.id.iv_hospital_arrow, "field 'ivHospitalArrow'", ImageView.class);
    target.tvLabelPost = Utils.findRequiredViewAsType(source, R.id.tv_label_post, "field 'tvLabelPost'", RemindTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    view7f090964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlPost = Utils.findRequiredViewAsType(source, R.id.rl_post, "field 'rlPost'", RelativeLayout.class);
    target.tvLabelPostCategory = Utils.findRequiredViewAsType(source, R.id.tv_label_post_category, "field 'tvLabelPostCategory'", RemindTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_post_category, "field 'tvPostCategory' and method 'onClick'");
    target.tvPostCategory = Utils.castView(view, R.id.tv_post_category, "field 'tvPostCategory'", TextView.class);
    view7f090965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.ivDeptArrow = Utils.findRequiredViewAsType(source, R.id.iv_dept_arrow, "field 'ivDeptArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_dept, "field 'rlDept' and method 'onClick'");
    target.rlDept = Utils.castView(view, R.id.rl_dept, "field 'rlDept'", RelativeLayout.class);
    view7f0905bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLabelGeneralDoctor = Utils.findRequiredViewAsType(source, R.id.tv_label_general_doctor, "field 'tvLabelGeneralDoctor'", TextView.class);
    // The general-doctor radio buttons and their group get no listener in this class, so the
    // fragment must read their checked state itself.
    target.rbGeneralNo = Utils.findRequiredViewAsType(source, R.id.rb_general_no, "field 'rbGeneralNo'", RadioButton.class);
    target.rbGeneralYes = Utils.findRequiredViewAsType(source, R.id.rb_general_yes, "field 'rbGeneralYes'", RadioButton.class);
    target.rgGeneralDoctor = Utils.findRequiredViewAsType(source, R.id.rg_general_doctor, "field 'rgGeneralDoctor'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onClick'");
    target.rlTitle = Utils.castView(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view7f0905f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // st_next is both a fragment field and a click source, unlike st_previous further down, which
    // binds only the click.
    view = Utils.findRequiredView(source, R.id.st_next, "field 'stNext' and method 'onClick'");
    target.stNext = Utils.castView(view, R.id.st_next, "field 'stNext'", TextView.class);
    view7f0906ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    // rvPhotos is only looked up and cast; this class sets nothing on it.
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_certification_date, "field 'tvCertificationDate' and method 'onClick'");
    target.tvCertificationDate = Utils.castView(view, R.id.tv_certification_date, "field 'tvCertificationDate'", TextView.class);
    view7f09084a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etCertificationNum = Utils.findRequiredViewAsType(source, R.id.et_certification_num, "field 'etCertificationNum'", EditText.class);
    target.tvCerNumber = Utils.findRequiredViewAsType(source, R.id.tv_cer_number, "field 'tvCerNumber'", RemindTextView.class);
    // Method-only binding: the fragment has no field for st_previous, so this private field is the
    // only handle unbind has to remove its listener.
    view = Utils.findRequiredView(source, R.id.st_previous, "method 'onClick'");
    view7f0906f8 = view;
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
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a repeated call fail fast with IllegalStateException
    // instead of running the cleanup twice.
    VerifyInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 32 fragment fields assigned in the constructor are nulled here, so the fragment keeps no
    // reference to views of a layout that is being discarded.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.toolBar = null;
    target.tvCity = null;
    target.ivCityArrow = null;
    target.rlCity = null;
    target.tvLabelOrgCode = null;
    target.edtOrgCode = null;
    target.tvLabelHospitalName = null;
    target.tvHospital = null;
    target.ivHospitalArrow = null;
    target.tvLabelPost = null;
    target.tvPost = null;
    target.rlPost = null;
    target.tvLabelPostCategory = null;
    target.tvPostCategory = null;
    target.tvDept = null;
    target.ivDeptArrow = null;
    target.rlDept = null;
    target.tvLabelGeneralDoctor = null;
    target.rbGeneralNo = null;
    target.rbGeneralYes = null;
    target.rgGeneralDoctor = null;
    target.rlTitle = null;
    target.stNext = null;
    target.rootView = null;
    target.rvPhotos = null;
    target.tvCertificationDate = null;
    target.etCertificationNum = null;
    target.tvCerNumber = null;

    // Nulling the fields alone is not enough. Each anonymous listener holds the constructor's
    // target, so without removal the views could still call onClick and keep the fragment
    // reachable.
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
    view7f0908d1.setOnClickListener(null);
    view7f0908d1 = null;
    view7f0905b2.setOnClickListener(null);
    view7f0905b2 = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
    view7f090964.setOnClickListener(null);
    view7f090964 = null;
    view7f090965.setOnClickListener(null);
    view7f090965 = null;
    view7f0905bc.setOnClickListener(null);
    view7f0905bc = null;
    view7f0905f8.setOnClickListener(null);
    view7f0905f8 = null;
    view7f0906ef.setOnClickListener(null);
    view7f0906ef = null;
    view7f09084a.setOnClickListener(null);
    view7f09084a = null;
    view7f0906f8.setOnClickListener(null);
    view7f0906f8 = null;
    // tv_sample is the last of the twelve listener views. Each field is nulled after its listener
    // is removed, so this object ends holding no views.
    view7f09099c.setOnClickListener(null);
    view7f09099c = null;
  }
}
