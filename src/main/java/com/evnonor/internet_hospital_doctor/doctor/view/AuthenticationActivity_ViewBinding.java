/*
 * Binds the views of an AuthenticationActivity layout into that activity's fields and sends clicks
 * on ten of those views to its single onViewClicked method. The constructor looks up each view by
 * id under a root view. It stores the plain View of every clickable one in a field of this class.
 * unbind later reverses both steps: it nulls the activity's fields and detaches every listener.
 * The target field is the shared state that marks a binding as live or cleared, so unbind may run
 * only once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.ContentWithSpaceEditText;
import com.evnonor.internet_hospital_doctor.common.widget.RemindTextView;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private AuthenticationActivity target;

  /**
   * These ten fields hold the views that got click listeners, so unbind can detach them; three of
   * them (the rl_post, rl_city and rl_dept rows) have no field on the activity, so these are their
   * only references.
   */
  private View view7f090980;

  private View view7f0908da;

  private View view7f090334;

  private View view7f09035b;

  private View view7f09035c;

  private View view7f090127;

  private View view7f0908d1;

  private View view7f0905e0;

  private View view7f0905b2;

  private View view7f0905bc;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or every required lookup fails.
   */
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order and the first missing or mistyped view throws, leaving later
   * fields unset.
   */
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted description is only used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAuthenticationStatus = Utils.findRequiredViewAsType(source, R.id.iv_authentication_status, "field 'ivAuthenticationStatus'", ImageView.class);
    target.tvAuthenticationStatus = Utils.findRequiredViewAsType(source, R.id.tv_authentication_status, "field 'tvAuthenticationStatus'", TextView.class);
    target.tvAuthenticationNotice = Utils.findRequiredViewAsType(source, R.id.tv_authentication_notice, "field 'tvAuthenticationNotice'", TextView.class);
    target.tvAuthenticationEditForbidden = Utils.findRequiredViewAsType(source, R.id.tv_authentication_edit_forbidden, "field 'tvAuthenticationEditForbidden'", TextView.class);
    // A clickable view is fetched as a plain View first, because the same object is needed for the
    // typed field, the listener and the detach in unbind.
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onViewClicked'");
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view7f090980 = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while an earlier
    // debounced click is still being handled, so rapid double taps reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view, so onViewClicked must tell the ten sources
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital' and method 'onViewClicked'");
    target.tvHospital = Utils.castView(view, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    view7f0908da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view7f090334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_face, "field 'ivIdCardFace' and method 'onViewClicked'");
    target.ivIdCardFace = Utils.castView(view, R.id.iv_id_card_face, "field 'ivIdCardFace'", ImageView.class);
    view7f09035b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_national, "field 'ivIdCardNational' and method 'onViewClicked'");
    target.ivIdCardNational = Utils.castView(view, R.id.iv_id_card_national, "field 'ivIdCardNational'", ImageView.class);
    view7f09035c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ContentWithSpaceEditText is a project widget, so the cast succeeds only if the layout
    // declares that exact class or a subclass.
    target.editId = Utils.findRequiredViewAsType(source, R.id.edit_id, "field 'editId'", ContentWithSpaceEditText.class);
    target.rvPhotosCertificates = Utils.findRequiredViewAsType(source, R.id.rv_photos_certificates, "field 'rvPhotosCertificates'", RecyclerView.class);
    target.rvPhotosQualification = Utils.findRequiredViewAsType(source, R.id.rv_photos_qualification, "field 'rvPhotosQualification'", RecyclerView.class);
    target.rvPhotosLicence = Utils.findRequiredViewAsType(source, R.id.rv_photos_licence, "field 'rvPhotosLicence'", RecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.vgStatus = Utils.findRequiredViewAsType(source, R.id.vg_status, "field 'vgStatus'", RelativeLayout.class);
    target.stDoctorMine = Utils.findRequiredViewAsType(source, R.id.st_doctor_mine, "field 'stDoctorMine'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f090127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLabelHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_label_hospital_name, "field 'tvLabelHospitalName'", RemindTextView.class);
    target.tvTitleDept = Utils.findRequiredViewAsType(source, R.id.tv_title_dept, "field 'tvTitleDept'", RemindTextView.class);
    target.tvTitleCertificates = Utils.findRequiredViewAsType(source, R.id.tv_title_certificates, "field 'tvTitleCertificates'", RemindTextView.class);
    target.tvTitleQualification = Utils.findRequiredViewAsType(source, R.id.tv_title_qualification, "field 'tvTitleQualification'", RemindTextView.class);
    target.tvTitleLicence = Utils.findRequiredViewAsType(source, R.id.tv_title_licence, "field 'tvTitleLicence'", RemindTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    view7f0908d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootAuthenticationPic = Utils.findRequiredViewAsType(source, R.id.root_authentication_pic, "field 'rootAuthenticationPic'", LinearLayout.class);
    target.vgCertificates = Utils.findRequiredViewAsType(source, R.id.vg_certificates, "field 'vgCertificates'", LinearLayout.class);
    target.vgQualification = Utils.findRequiredViewAsType(source, R.id.vg_qualification, "field 'vgQualification'", LinearLayout.class);
    target.vgLicence = Utils.findRequiredViewAsType(source, R.id.vg_licence, "field 'vgLicence'", LinearLayout.class);
    // Typed as ViewGroup, so the layout may use any container kind for these two labels without
    // breaking the cast.
    target.vgLabelDoctor = Utils.findRequiredViewAsType(source, R.id.vg_label_doctor, "field 'vgLabelDoctor'", ViewGroup.class);
    target.vgLabelPharmacist = Utils.findRequiredViewAsType(source, R.id.vg_label_pharmacist, "field 'vgLabelPharmacist'", ViewGroup.class);
    target.tvAlertCertificates = Utils.findRequiredViewAsType(source, R.id.tv_alert_certificates, "field 'tvAlertCertificates'", TextView.class);
    target.tvAlertQualification = Utils.findRequiredViewAsType(source, R.id.tv_alert_qualification, "field 'tvAlertQualification'", TextView.class);
    target.tvAlertLicence = Utils.findRequiredViewAsType(source, R.id.tv_alert_licence, "field 'tvAlertLicence'", TextView.class);
    // Binding goes by the id layout_authentication_header; the field name does not have to match
    // it.
    target.llAuthenticationHeader = Utils.findRequiredViewAsType(source, R.id.layout_authentication_header, "field 'llAuthenticationHeader'", LinearLayout.class);
    target.tvTipBottom = Utils.findRequiredViewAsType(source, R.id.tv_tip_bottom, "field 'tvTipBottom'", TextView.class);
    // Bound for clicks only: no field on the activity receives this row, and the description
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.rl_post, "method 'onViewClicked'");
    view7f0905e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "method 'onViewClicked'");
    view7f0905b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dept, "method 'onViewClicked'");
    view7f0905bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called once, after which the activity's bound fields are all null; code in the
   * activity that touches them afterwards gets null.
   */
  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second call throws rather than silently passing, because target was already cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a partial unbind counts as done.
    this.target = null;

    // Nulling the views lets the activity drop its references to the layout once the binding ends.
    target.tvTitle = null;
    target.ivAuthenticationStatus = null;
    target.tvAuthenticationStatus = null;
    target.tvAuthenticationNotice = null;
    target.tvAuthenticationEditForbidden = null;
    target.tvReason = null;
    target.tvNotice = null;
    target.etName = null;
    target.tvPost = null;
    target.tvCity = null;
    target.tvHospital = null;
    target.tvDept = null;
    target.ivAvatar = null;
    target.ivIdCardFace = null;
    target.ivIdCardNational = null;
    target.editId = null;
    target.rvPhotosCertificates = null;
    target.rvPhotosQualification = null;
    target.rvPhotosLicence = null;
    target.rootView = null;
    target.vgStatus = null;
    target.stDoctorMine = null;
    target.btnSubmit = null;
    target.tvLabelHospitalName = null;
    target.tvTitleDept = null;
    target.tvTitleCertificates = null;
    target.tvTitleQualification = null;
    target.tvTitleLicence = null;
    target.tvHeadRightText = null;
    target.rootAuthenticationPic = null;
    target.vgCertificates = null;
    target.vgQualification = null;
    target.vgLicence = null;
    target.vgLabelDoctor = null;
    target.vgLabelPharmacist = null;
    target.tvAlertCertificates = null;
    target.tvAlertQualification = null;
    target.tvAlertLicence = null;
    target.llAuthenticationHeader = null;
    target.tvTipBottom = null;

    // Each anonymous listener captures target, so detaching it removes the reference from the view
    // back to the activity.
    view7f090980.setOnClickListener(null);
    view7f090980 = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
    view7f09035b.setOnClickListener(null);
    view7f09035b = null;
    view7f09035c.setOnClickListener(null);
    view7f09035c = null;
    view7f090127.setOnClickListener(null);
    view7f090127 = null;
    view7f0908d1.setOnClickListener(null);
    view7f0908d1 = null;
    view7f0905e0.setOnClickListener(null);
    view7f0905e0 = null;
    view7f0905b2.setOnClickListener(null);
    view7f0905b2 = null;
    view7f0905bc.setOnClickListener(null);
    view7f0905bc = null;
  }
}
