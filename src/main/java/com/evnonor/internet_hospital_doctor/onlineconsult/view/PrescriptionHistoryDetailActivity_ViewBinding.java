/*
 * Wires PrescriptionHistoryDetailActivity to its layout. The constructor binds more than thirty
 * views into the activity's fields: status and payment images, action groups, texts, two drug
 * lists, layouts and a StateLayout. It then sets debounced listeners on nine clickable views, and
 * every one calls the same onViewClicked(View), so that handler must tell them apart by the view
 * it receives. Four clickable views have no field on the activity. unbind nulls every field,
 * removes all nine listeners and may run only once.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.fingdo.statelayout.StateLayout;

/**
 * Binds PrescriptionHistoryDetailActivity's view fields and click handlers to its layout. Each lookup throws if the id is missing or the
 * view has another type.
 */
public class PrescriptionHistoryDetailActivity_ViewBinding implements Unbinder {
  private PrescriptionHistoryDetailActivity target;

  /**
   * Nine saved click views follow, one per listener. unbind needs them because several have no
   * activity field and the rest have their fields nulled first.
   */
  private View ivBackView;

  /**
   * btn_confirm has no field on the activity; this is its only reference.
   */
  private View btnConfirmView;

  /**
   * Also click-only: iv_edit is not bound as a field in this binding.
   */
  private View ivEditView;

  /**
   * Click-only reference for btn_agree.
   */
  private View btnAgreeView;

  /**
   * Click-only reference for btn_refuse.
   */
  private View btnRefuseView;

  /**
   * Same view as target.btnCancel, saved for unbind.
   */
  private View btnCancelView;

  /**
   * Same view as target.btnCollect, saved for unbind.
   */
  private View btnCollectView;

  /**
   * Same view as target.tvHeadRightText, saved for unbind.
   */
  private View tvHeadRightTextView;

  /**
   * Same view as target.btnRecord, saved for unbind.
   */
  private View btnRecordView;

  public PrescriptionHistoryDetailActivity_ViewBinding(PrescriptionHistoryDetailActivity target) {
    // The window's decor view is the root, so this runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PrescriptionHistoryDetailActivity_ViewBinding(final PrescriptionHistoryDetailActivity target, View source) {
    this.target = target;

    View view;
    // Field lookups come first; each names its field in the description, so a layout mismatch
    // reports which field failed.
    target.imgPayStatus = Utils.findRequiredViewAsType(source, R.id.img_pay_status, "field 'imgPayStatus'", ImageView.class);
    target.tvPassTime = Utils.findRequiredViewAsType(source, R.id.tv_pass_time, "field 'tvPassTime'", TextView.class);
    // The four action groups are typed only as ViewGroup, so any layout container works at these
    // ids; historyLl alone needs a LinearLayout.
    target.vgActionNotPass = Utils.findRequiredViewAsType(source, R.id.vg_action_not_pass, "field 'vgActionNotPass'", ViewGroup.class);
    target.vgActionPass = Utils.findRequiredViewAsType(source, R.id.vg_action_pass, "field 'vgActionPass'", ViewGroup.class);
    // The field name differs from the id: historyLl is read from vg_action_history_collect.
    target.historyLl = Utils.findRequiredViewAsType(source, R.id.vg_action_history_collect, "field 'historyLl'", LinearLayout.class);
    target.vgActionChehui = Utils.findRequiredViewAsType(source, R.id.vg_action_chehui, "field 'vgActionChehui'", ViewGroup.class);
    target.tvPrescriptionStatus = Utils.findRequiredViewAsType(source, R.id.tv_prescription_status, "field 'tvPrescriptionStatus'", TextView.class);
    target.ivPrescriptionStatus = Utils.findRequiredViewAsType(source, R.id.iv_prescription_status, "field 'ivPrescriptionStatus'", ImageView.class);
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'durationTv'", TextView.class);
    target.sortTv = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'sortTv'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvSup = Utils.findRequiredViewAsType(source, R.id.tv_sup, "field 'tvSup'", TextView.class);
    target.etSignRemark = Utils.findRequiredViewAsType(source, R.id.et_sign_remark, "field 'etSignRemark'", EditText.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    // comfirmLayout and detailLayout must both be LinearLayouts in the layout, or the type check
    // throws.
    target.comfirmLayout = Utils.findRequiredViewAsType(source, R.id.comfirm_layout, "field 'comfirmLayout'", LinearLayout.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", LinearLayout.class);
    // Two RecyclerViews are bound, rvPrescriptionEastdrugs and rvPrescriptionDrugs further down,
    // each from its own id.
    target.rvPrescriptionEastdrugs = Utils.findRequiredViewAsType(source, R.id.rv_prescription_eastdrugs, "field 'rvPrescriptionEastdrugs'", RecyclerView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.llTotalPrice = Utils.findRequiredViewAsType(source, R.id.ll_total_price, "field 'llTotalPrice'", LinearLayout.class);
    target.rvPrescriptionDrugs = Utils.findRequiredViewAsType(source, R.id.rv_prescription_drugs, "field 'rvPrescriptionDrugs'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // bottomView is typed as a ViewGroup, the container around the action views.
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", ViewGroup.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvRefusePassTime = Utils.findRequiredViewAsType(source, R.id.tv_refuse_pass_time, "field 'tvRefusePassTime'", TextView.class);
    target.llPasInfo = Utils.findRequiredViewAsType(source, R.id.ll_pas_info, "field 'llPasInfo'", LinearLayout.class);
    // The StateLayout at st_doctor_pre_detail is bound like any other field.
    target.stDoctorPreDetail = Utils.findRequiredViewAsType(source, R.id.st_doctor_pre_detail, "field 'stDoctorPreDetail'", StateLayout.class);
    // Click bindings start here. The back button is both a field, as an ImageView, and a click
    // target.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed so the shared handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // Click-only lookup: the description names just the method, because the activity has no
    // btnConfirm field in this binding.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_edit gets only a listener here; no ImageView field is assigned for it.
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onViewClicked'");
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_agree is click-only; its only reference lives in btnAgreeView.
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_refuse is click-only, like btn_agree.
    view = Utils.findRequiredView(source, R.id.btn_refuse, "method 'onViewClicked'");
    btnRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnCancel is both a field and a click target, cast to TextView after the lookup.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnCollect follows the same pattern: a TextView field plus a listener.
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", TextView.class);
    btnCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head-right text in the title bar is a TextView field and also clickable.
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    tvHeadRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnRecord is the last of the nine click targets, again a TextView field.
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onViewClicked'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", TextView.class);
    btnRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Like the other eight, this forwards to onViewClicked, so adding a new button means
        // extending that handler's branch on the view.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrescriptionHistoryDetailActivity target = this.target;
    // One-shot guard: after the first unbind, target is null and any repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled here, in declaration order, including the five that also carry
    // listeners.
    target.btnCancel = null;
    target.imgPayStatus = null;
    target.tvPassTime = null;
    target.vgActionNotPass = null;
    target.vgActionPass = null;
    target.historyLl = null;
    target.vgActionChehui = null;
    target.btnRecord = null;
    target.tvPrescriptionStatus = null;
    target.ivPrescriptionStatus = null;
    target.tvStatusDesc = null;
    target.durationTv = null;
    target.sortTv = null;
    target.tvDept = null;
    target.tvSup = null;
    target.etSignRemark = null;
    target.ivSign = null;
    target.comfirmLayout = null;
    target.detailLayout = null;
    target.rvPrescriptionEastdrugs = null;
    target.tvHeadRightText = null;
    target.tvUserName = null;
    target.btnCollect = null;
    target.ivBack = null;
    target.tvCreateTime = null;
    target.tvDisease = null;
    target.tvTotalPrice = null;
    target.tvTotalNum = null;
    target.llTotalPrice = null;
    target.rvPrescriptionDrugs = null;
    target.tvTitle = null;
    target.bottomView = null;
    target.rlHead = null;
    target.tvRefusePassTime = null;
    target.llPasInfo = null;
    target.stDoctorPreDetail = null;

    // All nine listeners are removed through the saved views. The four click-only views could not
    // be reached any other way, and skipping any one would leave its listener holding the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
    btnRefuseView.setOnClickListener(null);
    btnRefuseView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    tvHeadRightTextView.setOnClickListener(null);
    tvHeadRightTextView = null;
    btnRecordView.setOnClickListener(null);
    btnRecordView = null;
  }
}
