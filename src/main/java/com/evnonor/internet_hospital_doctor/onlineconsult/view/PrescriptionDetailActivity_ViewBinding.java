/*
 * Connects PrescriptionDetailActivity's fields to the views in its layout and routes clicks back
 * to it. The constructor looks up each required view by id inside the source view, checks its type
 * and assigns it to the target. Nine clickable views get a debouncing listener that calls
 * target.onViewClicked with the clicked view. Those nine views are also held here, because unbind
 * must detach their listeners after it nulls the target's fields. Once unbind has cleared the
 * target, a second unbind throws.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

public class PrescriptionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as spent.
   */
  private PrescriptionDetailActivity target;

  /**
   * These view fields exist so unbind can remove the listeners. For iv_edit, btn_confirm,
   * btn_refuse and btn_agree they are the only reference, since the activity has no field for
   * those views.
   */
  private View ivBackView;

  private View tvHeadRightTextView;

  private View btnCancelView;

  private View btnCollectView;

  private View btnRecordView;

  private View ivEditView;

  private View btnConfirmView;

  private View btnRefuseView;

  private View btnAgreeView;

  /**
   * Searches from the window's decor view, so every id below must exist in the activity's content
   * hierarchy; the layout has to be set before this runs.
   */
  @UiThread
  public PrescriptionDetailActivity_ViewBinding(PrescriptionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrescriptionDetailActivity_ViewBinding(final PrescriptionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method so the error points at what was being bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and fails with the same described error if
    // the layout uses another type.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier click's re-enable has
    // run, so a double tap reaches onViewClicked once. All nine listeners call the same target
    // method, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields are looked up and type-checked in one call, and they need neither a listener
    // nor a retained view.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrescriptionStatus = Utils.findRequiredViewAsType(source, R.id.tv_prescription_status, "field 'tvPrescriptionStatus'", TextView.class);
    target.ivPrescriptionStatus = Utils.findRequiredViewAsType(source, R.id.iv_prescription_status, "field 'ivPrescriptionStatus'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // The field tvGender is bound to the view with id tv_user_gender_age.
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_user_gender_age, "field 'tvGender'", TextView.class);
    target.llPasInfo = Utils.findRequiredViewAsType(source, R.id.ll_pas_info, "field 'llPasInfo'", LinearLayout.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
    target.tvSup = Utils.findRequiredViewAsType(source, R.id.tv_sup, "field 'tvSup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    tvHeadRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
    target.rvPrescriptionDrugs = Utils.findRequiredViewAsType(source, R.id.rv_prescription_drugs, "field 'rvPrescriptionDrugs'", RecyclerView.class);
    target.rvPrescriptionEastdrugs = Utils.findRequiredViewAsType(source, R.id.rv_prescription_eastdrugs, "field 'rvPrescriptionEastdrugs'", RecyclerView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.stDoctorPreDetail = Utils.findRequiredViewAsType(source, R.id.st_doctor_pre_detail, "field 'stDoctorPreDetail'", StateLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", ViewGroup.class);
    target.vgActionNotPass = Utils.findRequiredViewAsType(source, R.id.vg_action_not_pass, "field 'vgActionNotPass'", ViewGroup.class);
    target.vgActionPass = Utils.findRequiredViewAsType(source, R.id.vg_action_pass, "field 'vgActionPass'", ViewGroup.class);
    target.vgActionChehui = Utils.findRequiredViewAsType(source, R.id.vg_action_chehui, "field 'vgActionChehui'", ViewGroup.class);
    target.imgPayStatus = Utils.findRequiredViewAsType(source, R.id.img_pay_status, "field 'imgPayStatus'", ImageView.class);
    target.tvPassTime = Utils.findRequiredViewAsType(source, R.id.tv_pass_time, "field 'tvPassTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", TextView.class);
    btnCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onViewClicked'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", TextView.class);
    btnRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSignRemark = Utils.findRequiredViewAsType(source, R.id.et_sign_remark, "field 'etSignRemark'", EditText.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", LinearLayout.class);
    target.comfirmLayout = Utils.findRequiredViewAsType(source, R.id.comfirm_layout, "field 'comfirmLayout'", LinearLayout.class);
    // historyLl is bound to vg_action_history_collect; the id, not the field name, decides which
    // view is bound.
    target.historyLl = Utils.findRequiredViewAsType(source, R.id.vg_action_history_collect, "field 'historyLl'", LinearLayout.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.llTotalPrice = Utils.findRequiredViewAsType(source, R.id.ll_total_price, "field 'llTotalPrice'", LinearLayout.class);
    // This view is bound only for its click: the description names just the method, and the
    // activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onViewClicked'");
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "method 'onViewClicked'");
    btnRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is taken and cleared first, then its fields are nulled, then the listeners are
   * detached so the views no longer call into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    PrescriptionDetailActivity target = this.target;
    // A second call finds target null and throws IllegalStateException, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even while the activity object is
    // still alive.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvPrescriptionStatus = null;
    target.ivPrescriptionStatus = null;
    target.tvUserName = null;
    target.tvGender = null;
    target.llPasInfo = null;
    target.tvDept = null;
    target.tvCreateTime = null;
    target.tvDisease = null;
    target.tvSup = null;
    target.tvHeadRightText = null;
    target.ivSign = null;
    target.tvStatusDesc = null;
    target.rvPrescriptionDrugs = null;
    target.rvPrescriptionEastdrugs = null;
    target.rlHead = null;
    target.stDoctorPreDetail = null;
    target.bottomView = null;
    target.vgActionNotPass = null;
    target.vgActionPass = null;
    target.vgActionChehui = null;
    target.imgPayStatus = null;
    target.tvPassTime = null;
    target.btnCancel = null;
    target.btnCollect = null;
    target.btnRecord = null;
    target.etSignRemark = null;
    target.detailLayout = null;
    target.comfirmLayout = null;
    target.historyLl = null;
    target.tvTotalNum = null;
    target.tvTotalPrice = null;
    target.llTotalPrice = null;

    // Each anonymous listener captures target, so a listener left on its view would keep the
    // activity reachable through that view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHeadRightTextView.setOnClickListener(null);
    tvHeadRightTextView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    btnRecordView.setOnClickListener(null);
    btnRecordView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnRefuseView.setOnClickListener(null);
    btnRefuseView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
  }
}
