/*
 * Connects ExtendedOrderActivity's view fields to the views in its layout and sends clicks on
 * eight of those views to the activity's onViewClicked. The constructor finds each view by id,
 * checks its class and stores it in the matching activity field. For each clickable view it also
 * keeps the view in a field of its own and installs a debouncing listener. unbind reverses all of
 * this: it nulls every activity field, removes each listener and drops its own references, and it
 * can run only once per binding.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Holds the activity between binding and unbind; a null value here marks the binding as already
 * released.
 */
public class ExtendedOrderActivity_ViewBinding implements Unbinder {
  private ExtendedOrderActivity target;

  /**
   * Each ...ClickView field keeps a view whose click listener unbind must remove; the eight fields
   * match the eight setOnClickListener calls in the constructor.
   */
  private View ivBackClickView;

  private View stRecordClickView;

  private View rlPrescriptionClickView;

  private View btnAcceptClickView;

  private View btnRefuseClickView;

  private View tvActionCompleteClickView;

  private View tvActionStartClickView;

  private View rlAssociatedPrescriptionClickView;

  /**
   * Uses the window's decor view as the search root, so this must run after the activity's layout
   * has been set, or the first required lookup throws.
   */
  public ExtendedOrderActivity_ViewBinding(ExtendedOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups search under source. A missing id makes the lookup throw IllegalStateException
   * with the quoted description in its message, and a view of another class fails the cast check
   * the same way, so a layout change that drops or retypes any of these ids breaks construction.
   */
  public ExtendedOrderActivity_ViewBinding(final ExtendedOrderActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a click listener.
    View view;
    // The description names both the field and the method because this one view feeds ivBack and
    // the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still pending, so
    // a quick double tap reaches onViewClicked once; the clicked view is passed on so the activity
    // can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that only display data get a typed lookup and no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvInterrogationType = Utils.findRequiredViewAsType(source, R.id.tv_interrogation_type, "field 'tvInterrogationType'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvRefuseTime = Utils.findRequiredViewAsType(source, R.id.tv_refuse_time, "field 'tvRefuseTime'", TextView.class);
    // The class passed to each lookup must match the element in the layout, so these rl... rows
    // must stay LinearLayouts there.
    target.rlRefuseTime = Utils.findRequiredViewAsType(source, R.id.rl_refuse_time, "field 'rlRefuseTime'", LinearLayout.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.rlRefundTime = Utils.findRequiredViewAsType(source, R.id.rl_refund_time, "field 'rlRefundTime'", LinearLayout.class);
    target.tvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tv_accept_time, "field 'tvAcceptTime'", TextView.class);
    target.rlAcceptTime = Utils.findRequiredViewAsType(source, R.id.rl_accept_time, "field 'rlAcceptTime'", LinearLayout.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    target.rlCompleteTime = Utils.findRequiredViewAsType(source, R.id.rl_complete_time, "field 'rlCompleteTime'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
    target.llCause = Utils.findRequiredViewAsType(source, R.id.ll_cause, "field 'llCause'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.llPatientInfo = Utils.findRequiredViewAsType(source, R.id.ll_patient_info, "field 'llPatientInfo'", LinearLayout.class);
    target.rvOrdersPhoto = Utils.findRequiredViewAsType(source, R.id.rv_orders_photo, "field 'rvOrdersPhoto'", RecyclerView.class);
    target.llPhotoList = Utils.findRequiredViewAsType(source, R.id.ll_photo_list, "field 'llPhotoList'", LinearLayout.class);
    // The inquiry-record entry is bound as a TextView and feeds the same onViewClicked as the
    // other clickable views.
    view = Utils.findRequiredView(source, R.id.st_record_of_inquiry, "field 'stRecordOfInquiry' and method 'onViewClicked'");
    target.stRecordOfInquiry = Utils.castView(view, R.id.st_record_of_inquiry, "field 'stRecordOfInquiry'", TextView.class);
    stRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.slMedicationConsultation = Utils.findRequiredViewAsType(source, R.id.sl_medication_consultation, "field 'slMedicationConsultation'", StateLayout.class);
    target.tvDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis, "field 'tvDiagnosis'", TextView.class);
    target.tvPrescriptionCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_prescription_create_time, "field 'tvPrescriptionCreateTime'", TextView.class);
    target.llPrescription = Utils.findRequiredViewAsType(source, R.id.ll_prescription, "field 'llPrescription'", LinearLayout.class);
    // The prescription row is a RelativeLayout that needs both a field and a click listener.
    view = Utils.findRequiredView(source, R.id.rl_prescription, "field 'rlPrescription' and method 'onViewClicked'");
    target.rlPrescription = Utils.castView(view, R.id.rl_prescription, "field 'rlPrescription'", RelativeLayout.class);
    rlPrescriptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHistoryOfPastIllness = Utils.findRequiredViewAsType(source, R.id.tv_history_of_past_illness, "field 'tvHistoryOfPastIllness'", TextView.class);
    target.llPastIllness = Utils.findRequiredViewAsType(source, R.id.ll_past_illness, "field 'llPastIllness'", LinearLayout.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    target.tvExtendedCause = Utils.findRequiredViewAsType(source, R.id.tv_extended_cause, "field 'tvExtendedCause'", TextView.class);
    // Accept and refuse both call the same onViewClicked, which gets only the clicked view, so
    // that view is the only way to tell the two apart.
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onViewClicked'");
    target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", TextView.class);
    btnAcceptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", TextView.class);
    btnRefuseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The complete and start actions follow the same find, cast, store and listen sequence as the
    // buttons above.
    view = Utils.findRequiredView(source, R.id.tv_action_complete, "field 'tvActionComplete' and method 'onViewClicked'");
    target.tvActionComplete = Utils.castView(view, R.id.tv_action_complete, "field 'tvActionComplete'", TextView.class);
    tvActionCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_start, "field 'tvActionStart' and method 'onViewClicked'");
    target.tvActionStart = Utils.castView(view, R.id.tv_action_start, "field 'tvActionStart'", TextView.class);
    tvActionStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llActionGroup = Utils.findRequiredViewAsType(source, R.id.ll_action_group, "field 'llActionGroup'", LinearLayout.class);
    target.rlRelevantInformation = Utils.findRequiredViewAsType(source, R.id.rl_relevant_information, "field 'rlRelevantInformation'", RelativeLayout.class);
    target.rlMedicalRecord = Utils.findRequiredViewAsType(source, R.id.rl_medical_record, "field 'rlMedicalRecord'", RelativeLayout.class);
    // Last of the eight clickable views; its reference is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_associated_prescription, "field 'rlAssociatedPrescription' and method 'onViewClicked'");
    target.rlAssociatedPrescription = Utils.castView(view, R.id.rl_associated_prescription, "field 'rlAssociatedPrescription'", RelativeLayout.class);
    rlAssociatedPrescriptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    // The ConstraintLayout with id bottom is stored in the field bottomView, so the field name and
    // the id differ here.
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottomView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before the field is cleared, so the lines below can still reach
    // the activity.
    ExtendedOrderActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer refers to its old views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOrderStatus = null;
    target.tvInterrogationType = null;
    target.tvOrderNo = null;
    target.tvCreateTime = null;
    target.tvRefuseTime = null;
    target.rlRefuseTime = null;
    target.tvRefundTime = null;
    target.rlRefundTime = null;
    target.tvAcceptTime = null;
    target.rlAcceptTime = null;
    target.tvCompleteTime = null;
    target.rlCompleteTime = null;
    target.tvPrice = null;
    target.llOrderInfo = null;
    target.tvCause = null;
    target.llCause = null;
    target.imageView = null;
    target.tvUserName = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.llPatientInfo = null;
    target.rvOrdersPhoto = null;
    target.llPhotoList = null;
    target.stRecordOfInquiry = null;
    target.slMedicationConsultation = null;
    target.tvDiagnosis = null;
    target.tvPrescriptionCreateTime = null;
    target.llPrescription = null;
    target.rlPrescription = null;
    target.tvHistoryOfPastIllness = null;
    target.llPastIllness = null;
    target.tvRefund = null;
    target.llRefund = null;
    target.tvExtendedCause = null;
    target.btnAccept = null;
    target.btnRefuse = null;
    target.tvActionComplete = null;
    target.tvActionStart = null;
    target.llActionGroup = null;
    target.rlRelevantInformation = null;
    target.rlMedicalRecord = null;
    target.rlAssociatedPrescription = null;
    target.llInfo = null;
    target.tvUser = null;
    target.bottomView = null;

    // Removing each listener breaks the path from the view back through this binding to the
    // activity; the view reference is dropped right after.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    stRecordClickView.setOnClickListener(null);
    stRecordClickView = null;
    rlPrescriptionClickView.setOnClickListener(null);
    rlPrescriptionClickView = null;
    btnAcceptClickView.setOnClickListener(null);
    btnAcceptClickView = null;
    btnRefuseClickView.setOnClickListener(null);
    btnRefuseClickView = null;
    tvActionCompleteClickView.setOnClickListener(null);
    tvActionCompleteClickView = null;
    tvActionStartClickView.setOnClickListener(null);
    tvActionStartClickView = null;
    rlAssociatedPrescriptionClickView.setOnClickListener(null);
    rlAssociatedPrescriptionClickView = null;
  }
}
