/*
 * Connects a MissionDetailsActivity to the views of its layout. Each view field the activity
 * exposes here is looked up by resource id, type-checked and assigned. Fourteen views get click
 * listeners, and all of them forward to the activity's onViewClicked. A binding is built from
 * either the activity alone, searching its window's decor view, or an explicit root view. It keeps
 * the activity and the clickable views so that unbind can later null the activity's view fields,
 * detach every listener and drop its own references, which may happen only once per binding.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;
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

/**
 * Follows the ButterKnife Unbinder contract: the owner keeps this instance and calls unbind when
 * its views go away, and each instance is good for one bind and one unbind.
 */
public class MissionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, which also serves as the bound or unbound flag: unbind checks it for null
   * and clears it before anything else.
   */
  private MissionDetailsActivity target;

  /**
   * Each of these fields keeps one clickable view found by the constructor, so unbind can later
   * remove that view's listener. Seven of them also back a typed field on the activity; the other
   * seven exist only as click sources.
   */
  private View btnAcceptView;

  private View btnRefuseView;

  private View btnRecordOfInquiryView;

  private View tvActionCompleteView;

  private View rlMedicalRecordView;

  private View rlHistoricalMedicalRecordView;

  private View questionRlView;

  private View serviceTagRlView;

  private View rlPrescriptionView;

  private View tvActionStartView;

  private View rlReadyMedicalRecordView;

  private View ivGianQusView;

  private View tvOrderCopyView;

  private View ivBackView;

  /**
   * Entry point for an activity: it binds against the window's decor view, so the content view
   * must already be set, or the first required lookup fails.
   */
  public MissionDetailsActivity_ViewBinding(MissionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does every lookup in one fixed sequence. A missing id or wrong type throws from Utils at that
   * point, leaving earlier fields assigned and earlier listeners attached, with no binding object
   * returned that could undo them.
   */
  public MissionDetailsActivity_ViewBinding(final MissionDetailsActivity target, View source) {
    this.target = target;

    // A reused scratch slot: each click-bound view is found untyped into it, then cast and
    // remembered before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType searches source for the id and throws IllegalStateException if the
    // view is absent or not of the requested class. The quoted text names the field in that error,
    // so a layout without tv_title fails with a message mentioning field 'tvTitle'.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_diagnostic_form_status, "field 'tvOrderStatus'", TextView.class);
    target.tvInterrogationType = Utils.findRequiredViewAsType(source, R.id.tv_interrogation_type, "field 'tvInterrogationType'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvIntegralTitle = Utils.findRequiredViewAsType(source, R.id.tv_integral_title, "field 'tvIntegralTitle'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTip'", TextView.class);
    target.tvIntegral1 = Utils.findRequiredViewAsType(source, R.id.tv_integral1, "field 'tvIntegral1'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    // Containers are requested as LinearLayout, so changing one of these ids to another ViewGroup
    // type in the layout makes binding fail here rather than at first use.
    target.rlIllness = Utils.findRequiredViewAsType(source, R.id.rl_illness, "field 'rlIllness'", LinearLayout.class);
    target.tipTv4 = Utils.findRequiredViewAsType(source, R.id.tv_tip4, "field 'tipTv4'", TextView.class);
    target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
    target.tvDescriptionOfIllness = Utils.findRequiredViewAsType(source, R.id.tv_description_of_illness, "field 'tvDescriptionOfIllness'", TextView.class);
    target.descriptionOfIllnessLl = Utils.findRequiredViewAsType(source, R.id.tv_description_of_illness_ll, "field 'descriptionOfIllnessLl'", LinearLayout.class);
    // RecyclerView is checked by class only; its adapter and layout manager must be set by the
    // activity, since nothing here configures them.
    target.rvOrdersPhoto = Utils.findRequiredViewAsType(source, R.id.rv_orders_photo, "field 'rvOrdersPhoto'", RecyclerView.class);
    // Click-bound views are first found as plain View so the same reference can both receive the
    // listener and be cast for the field. The description names both roles so an error covers
    // either.
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onViewClicked'");
    // castView checks the view already found: if btn_accept were, for example, an ImageView, it
    // throws naming field 'btnAccept' instead of leaving a later ClassCastException.
    target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", TextView.class);
    // Kept separately from target.btnAccept because unbind nulls the activity fields before it
    // detaches listeners.
    btnAcceptView = view;
    // DebouncingOnClickListener suppresses further clicks on any debounced listener until a
    // re-enable posted to the clicked view runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Captures the constructor parameter, not this.target, so the call still reaches the
        // activity after unbind nulls this.target; only removing the listener stops it.
        target.onViewClicked(v);
      }
    });
    // Same pattern as accept; every click-bound view shares onViewClicked, which receives the
    // clicked View as its only input.
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", TextView.class);
    btnRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
    target.vgIntegral = Utils.findRequiredViewAsType(source, R.id.vg_integral, "field 'vgIntegral'", LinearLayout.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_record_of_inquiry, "field 'btnRecordOfInquiry' and method 'onViewClicked'");
    target.btnRecordOfInquiry = Utils.castView(view, R.id.btn_record_of_inquiry, "field 'btnRecordOfInquiry'", TextView.class);
    btnRecordOfInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_action_complete gets both a typed activity field and a listener, while tv_action_start
    // further down gets only a listener.
    view = Utils.findRequiredView(source, R.id.tv_action_complete, "field 'tvActionComplete' and method 'onViewClicked'");
    target.tvActionComplete = Utils.castView(view, R.id.tv_action_complete, "field 'tvActionComplete'", TextView.class);
    tvActionCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llActionGroup = Utils.findRequiredViewAsType(source, R.id.ll_action_group, "field 'llActionGroup'", LinearLayout.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.llConsultation = Utils.findRequiredViewAsType(source, R.id.ll_consultation, "field 'llConsultation'", LinearLayout.class);
    target.tvRefuseTime = Utils.findRequiredViewAsType(source, R.id.tv_refuse_time, "field 'tvRefuseTime'", TextView.class);
    target.rlRefuseTime = Utils.findRequiredViewAsType(source, R.id.rl_refuse_time, "field 'rlRefuseTime'", LinearLayout.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.rlRefundTime = Utils.findRequiredViewAsType(source, R.id.rl_refund_time, "field 'rlRefundTime'", LinearLayout.class);
    // StateLayout comes from the fingdo state-layout library; only its presence and class are
    // checked here.
    target.stDoctorMission = Utils.findRequiredViewAsType(source, R.id.st_doctor_mission, "field 'stDoctorMission'", StateLayout.class);
    target.tvHistoryOfPastIllness = Utils.findRequiredViewAsType(source, R.id.tv_history_of_past_illness, "field 'tvHistoryOfPastIllness'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    // bottomView, and vgGian below, use findRequiredView with no type argument, so any View
    // subclass is accepted for these ids.
    target.bottomView = Utils.findRequiredView(source, R.id.bottom, "field 'bottomView'");
    target.tvAllergy = Utils.findRequiredViewAsType(source, R.id.tv_allergy, "field 'tvAllergy'", TextView.class);
    target.allergyLl = Utils.findRequiredViewAsType(source, R.id.tv_allergy_ll, "field 'allergyLl'", LinearLayout.class);
    target.tvAcceptHint = Utils.findRequiredViewAsType(source, R.id.tv_accept_hint, "field 'tvAcceptHint'", TextView.class);
    target.tvReturnHint = Utils.findRequiredViewAsType(source, R.id.tv_return_hint, "field 'tvReturnHint'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvGian = Utils.findRequiredViewAsType(source, R.id.tv_gian, "field 'tvGian'", TextView.class);
    target.vgGian = Utils.findRequiredView(source, R.id.vg_gian, "field 'vgGian'");
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", LinearLayout.class);
    target.tvAcceptsTime = Utils.findRequiredViewAsType(source, R.id.tv_accepts_time, "field 'tvAcceptsTime'", TextView.class);
    // The field name questionRl differs from the id rl_historical_medical_questions: the lookup
    // uses the id, while the error text uses the field name.
    view = Utils.findRequiredView(source, R.id.rl_historical_medical_questions, "field 'questionRl' and method 'onViewClicked'");
    target.questionRl = Utils.castView(view, R.id.rl_historical_medical_questions, "field 'questionRl'", RelativeLayout.class);
    questionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_tag_rl, "field 'serviceTagRl' and method 'onViewClicked'");
    target.serviceTagRl = Utils.castView(view, R.id.rl_service_tag_rl, "field 'serviceTagRl'", RelativeLayout.class);
    serviceTagRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cancel, history, last-time and drugs groups each bind a container and its text
    // separately; a missing child fails binding even if its container is present.
    target.cancelTimeLl = Utils.findRequiredViewAsType(source, R.id.cancel_time_ll, "field 'cancelTimeLl'", LinearLayout.class);
    target.cancelTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'cancelTimeTV'", TextView.class);
    target.historyTv = Utils.findRequiredViewAsType(source, R.id.tv_description_of_illness_history, "field 'historyTv'", TextView.class);
    target.historyLl = Utils.findRequiredViewAsType(source, R.id.tv_description_of_illness_history_ll, "field 'historyLl'", LinearLayout.class);
    target.lastTimeLl = Utils.findRequiredViewAsType(source, R.id.last_time_ll, "field 'lastTimeLl'", LinearLayout.class);
    target.lastTimeTv = Utils.findRequiredViewAsType(source, R.id.last_time_tv, "field 'lastTimeTv'", TextView.class);
    target.drugsLl = Utils.findRequiredViewAsType(source, R.id.drugs_ll, "field 'drugsLl'", LinearLayout.class);
    target.drugsContentLl = Utils.findRequiredViewAsType(source, R.id.drugs_content_ll, "field 'drugsContentLl'", LinearLayout.class);
    target.onlinePreMedicalLl = Utils.findRequiredViewAsType(source, R.id.online_pre_medical, "field 'onlinePreMedicalLl'", LinearLayout.class);
    // ivMedicalPhoto is bound as a RecyclerView, so the layout must hold a RecyclerView at
    // rv_medical_photo whatever the field's prefix suggests.
    target.ivMedicalPhoto = Utils.findRequiredViewAsType(source, R.id.rv_medical_photo, "field 'ivMedicalPhoto'", RecyclerView.class);
    target.drgusTopContentLl = Utils.findRequiredViewAsType(source, R.id.drugs_content_top_ll, "field 'drgusTopContentLl'", LinearLayout.class);
    target.rvDurgs = Utils.findRequiredViewAsType(source, R.id.rv_orders_medical, "field 'rvDurgs'", RecyclerView.class);
    target.llGuardian = Utils.findRequiredViewAsType(source, R.id.ll_guardian, "field 'llGuardian'", LinearLayout.class);
    target.tvGuardianName = Utils.findRequiredViewAsType(source, R.id.tv_guardian_name, "field 'tvGuardianName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvMarital = Utils.findRequiredViewAsType(source, R.id.tv_marital, "field 'tvMarital'", TextView.class);
    target.llJiazu = Utils.findRequiredViewAsType(source, R.id.ll_jiazu, "field 'llJiazu'", LinearLayout.class);
    target.tvJiazu = Utils.findRequiredViewAsType(source, R.id.tv_jiazu, "field 'tvJiazu'", TextView.class);
    target.llLiuxing = Utils.findRequiredViewAsType(source, R.id.ll_liuxing, "field 'llLiuxing'", LinearLayout.class);
    target.tvLiuxing = Utils.findRequiredViewAsType(source, R.id.tv_liuxing, "field 'tvLiuxing'", TextView.class);
    target.llYanyoushi = Utils.findRequiredViewAsType(source, R.id.ll_yanyoushi, "field 'llYanyoushi'", LinearLayout.class);
    target.tvYanyoushi = Utils.findRequiredViewAsType(source, R.id.tv_yanyoushi, "field 'tvYanyoushi'", TextView.class);
    target.tvGan = Utils.findRequiredViewAsType(source, R.id.tv_gan, "field 'tvGan'", TextView.class);
    target.tvShen = Utils.findRequiredViewAsType(source, R.id.tv_shen, "field 'tvShen'", TextView.class);
    target.llPrescribeComment = Utils.findRequiredViewAsType(source, R.id.vg_prescribe_comment, "field 'llPrescribeComment'", LinearLayout.class);
    target.tvPrescribeComment = Utils.findRequiredViewAsType(source, R.id.tv_prescribe_comment, "field 'tvPrescribeComment'", TextView.class);
    // The last click-bound view that also has an activity field; the seven bindings after it only
    // attach listeners.
    view = Utils.findRequiredView(source, R.id.rl_historical_prescription, "field 'rlPrescription' and method 'onViewClicked'");
    target.rlPrescription = Utils.castView(view, R.id.rl_historical_prescription, "field 'rlPrescription'", RelativeLayout.class);
    rlPrescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPrescribeAddContent = Utils.findRequiredViewAsType(source, R.id.ll_prescribe_add_content, "field 'llPrescribeAddContent'", LinearLayout.class);
    target.tvPrescribeAddContent = Utils.findRequiredViewAsType(source, R.id.tv_prescribe_add_content, "field 'tvPrescribeAddContent'", TextView.class);
    // Only a listener is attached here: no activity field receives this view, so the activity sees
    // it only as the argument passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_medical_record, "method 'onViewClicked'");
    rlMedicalRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_historical_medical_record, "method 'onViewClicked'");
    rlHistoricalMedicalRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_action_start has no activity field, unlike tv_action_complete; it still must exist in the
    // layout because the lookup is required.
    view = Utils.findRequiredView(source, R.id.tv_action_start, "method 'onViewClicked'");
    tvActionStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ready_medical_record, "method 'onViewClicked'");
    rlReadyMedicalRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gian_qus, "method 'onViewClicked'");
    ivGianQusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_copy, "method 'onViewClicked'");
    tvOrderCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The final lookup. If iv_back is missing, every earlier listener is already attached when the
    // constructor throws.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Single-use teardown: call it once when the activity's views are no longer wanted; a second
   * call throws.
   */
  @Override
  public void unbind() {
    MissionDetailsActivity target = this.target;
    // A second call finds null here and throws IllegalStateException instead of repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding counts as unbound right away, even though the listeners still
    // hold their own captured reference to the activity until they are removed below.
    this.target = null;

    // Nulls every typed field the constructor set, releasing the activity's references to the view
    // tree. Any activity code that reads these fields afterwards gets null.
    target.tvTitle = null;
    target.tvOrderStatus = null;
    target.tvInterrogationType = null;
    target.tvOrderId = null;
    target.tvCreateTime = null;
    target.tvPrice = null;
    target.tvIntegralTitle = null;
    target.tvIntegral = null;
    target.tvTip = null;
    target.tvIntegral1 = null;
    target.ivStatus = null;
    target.tvUserName = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvLastTime = null;
    target.tvHospital = null;
    target.tvDept = null;
    target.rlIllness = null;
    target.tipTv4 = null;
    target.tvDisease = null;
    target.tvDescriptionOfIllness = null;
    target.descriptionOfIllnessLl = null;
    target.rvOrdersPhoto = null;
    target.btnAccept = null;
    target.btnRefuse = null;
    target.tvCause = null;
    target.vgIntegral = null;
    target.tvCompleteTime = null;
    target.btnRecordOfInquiry = null;
    target.tvActionComplete = null;
    target.llActionGroup = null;
    target.llLink = null;
    target.llConsultation = null;
    target.tvRefuseTime = null;
    target.rlRefuseTime = null;
    target.tvRefundTime = null;
    target.rlRefundTime = null;
    target.stDoctorMission = null;
    target.tvHistoryOfPastIllness = null;
    target.tvUser = null;
    target.bottomView = null;
    target.tvAllergy = null;
    target.allergyLl = null;
    target.tvAcceptHint = null;
    target.tvReturnHint = null;
    target.tvStatus = null;
    target.tvGian = null;
    target.vgGian = null;
    target.rlTime = null;
    target.tvAcceptsTime = null;
    target.questionRl = null;
    target.serviceTagRl = null;
    target.cancelTimeLl = null;
    target.cancelTimeTV = null;
    target.historyTv = null;
    target.historyLl = null;
    target.lastTimeLl = null;
    target.lastTimeTv = null;
    target.drugsLl = null;
    target.drugsContentLl = null;
    target.onlinePreMedicalLl = null;
    target.ivMedicalPhoto = null;
    target.drgusTopContentLl = null;
    target.rvDurgs = null;
    target.llGuardian = null;
    target.tvGuardianName = null;
    target.tvPhoneNum = null;
    target.tvMarital = null;
    target.llJiazu = null;
    target.tvJiazu = null;
    target.llLiuxing = null;
    target.tvLiuxing = null;
    target.llYanyoushi = null;
    target.tvYanyoushi = null;
    target.tvGan = null;
    target.tvShen = null;
    target.llPrescribeComment = null;
    target.tvPrescribeComment = null;
    target.rlPrescription = null;
    target.llPrescribeAddContent = null;
    target.tvPrescribeAddContent = null;

    // Listeners are removed through the saved view fields because each listener holds the
    // activity. Leaving one attached would let a later click call onViewClicked on an activity
    // whose view fields are now null.
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    btnRefuseView.setOnClickListener(null);
    btnRefuseView = null;
    btnRecordOfInquiryView.setOnClickListener(null);
    btnRecordOfInquiryView = null;
    tvActionCompleteView.setOnClickListener(null);
    tvActionCompleteView = null;
    questionRlView.setOnClickListener(null);
    questionRlView = null;
    serviceTagRlView.setOnClickListener(null);
    serviceTagRlView = null;
    rlPrescriptionView.setOnClickListener(null);
    rlPrescriptionView = null;
    rlMedicalRecordView.setOnClickListener(null);
    rlMedicalRecordView = null;
    rlHistoricalMedicalRecordView.setOnClickListener(null);
    rlHistoricalMedicalRecordView = null;
    tvActionStartView.setOnClickListener(null);
    tvActionStartView = null;
    rlReadyMedicalRecordView.setOnClickListener(null);
    rlReadyMedicalRecordView = null;
    ivGianQusView.setOnClickListener(null);
    ivGianQusView = null;
    tvOrderCopyView.setOnClickListener(null);
    tvOrderCopyView = null;
    // After this the binding holds no references and cannot be reused; binding the views again
    // needs a new instance.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
