/*
 * Fills fifty fields of MedicationConsultationActivity from views found under one root view, and
 * attaches click listeners to nine of them. All nine listeners call the same onViewClicked(View)
 * overload with the tapped view, so that single handler must tell the taps apart. Some views with
 * the same id stem are bound as separate fields, such as a time row container and its time text.
 * The nine saved click views exist because unbind() clears the fields first and then needs these
 * references to detach each listener.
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
 * Binds MedicationConsultationActivity's views by id and sends its clickable views to onViewClicked. unbind() releases them and may run only once.
 */
public class MedicationConsultationActivity_ViewBinding implements Unbinder {
  private MedicationConsultationActivity target;

  /**
   * One field per clickable view, nine in all. Each one is needed because unbind() nulls the
   * matching target field before it detaches the listener.
   */
  private View rlPrescriptionClickView;

  private View ivBackClickView;

  private View sbAcceptClickView;

  private View sbRefuseClickView;

  private View stAdvisoryInstrumentClickView;

  private View rlAdvisoryInstrumentClickView;

  private View stRecordOfInquiryClickView;

  private View sbStartClickView;

  private View sbCompleteClickView;

  public MedicationConsultationActivity_ViewBinding(MedicationConsultationActivity target) {
    // The decor view is the search root, so call this after setContentView. Otherwise the first
    // lookup, tv_title, throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order and stop at the first failure. If, say, sb_accept were missing,
   * every field assigned before it would stay set and every later one would stay null when the
   * exception escapes.
   */
  public MedicationConsultationActivity_ViewBinding(final MedicationConsultationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_head_right_text is only stored here. It gets no listener, so tapping it never reaches
    // onViewClicked.
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    // The local view holds each clickable view just long enough to cast it, save it in its
    // ClickView field and attach the listener, and is then reused for the next one.
    view = Utils.findRequiredView(source, R.id.rl_prescription, "field 'rlPrescription' and method 'onViewClicked'");
    target.rlPrescription = Utils.castView(view, R.id.rl_prescription, "field 'rlPrescription'", RelativeLayout.class);
    rlPrescriptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llPrescription = Utils.findRequiredViewAsType(source, R.id.ll_prescription, "field 'llPrescription'", LinearLayout.class);
    // The back image goes to the same onViewClicked(View) as the order actions, not to a separate
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // castView checks the declared class: if the view with this id is not a ConstraintLayout, it
    // throws IllegalStateException naming 'llBottomLayout'.
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", ConstraintLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    // The four time rows are bound here as LinearLayout containers. Their text views,
    // tv_refund_time through tv_complete_time, are bound further down as separate fields.
    target.rlRefundTime = Utils.findRequiredViewAsType(source, R.id.rl_refund_time, "field 'rlRefundTime'", LinearLayout.class);
    target.rlRefuseTime = Utils.findRequiredViewAsType(source, R.id.rl_refuse_time, "field 'rlRefuseTime'", LinearLayout.class);
    target.rlAcceptTime = Utils.findRequiredViewAsType(source, R.id.rl_accept_time, "field 'rlAcceptTime'", LinearLayout.class);
    target.rlCompleteTime = Utils.findRequiredViewAsType(source, R.id.rl_complete_time, "field 'rlCompleteTime'", LinearLayout.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    // Stored as a StateLayout, the one view of that type in this binding.
    target.slMedicationConsultation = Utils.findRequiredViewAsType(source, R.id.sl_medication_consultation, "field 'slMedicationConsultation'", StateLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvInterrogationType = Utils.findRequiredViewAsType(source, R.id.tv_interrogation_type, "field 'tvInterrogationType'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvProblem = Utils.findRequiredViewAsType(source, R.id.tv_problem, "field 'tvProblem'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.llPatientInfo = Utils.findRequiredViewAsType(source, R.id.ll_patient_info, "field 'llPatientInfo'", LinearLayout.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvRefuseTime = Utils.findRequiredViewAsType(source, R.id.tv_refuse_time, "field 'tvRefuseTime'", TextView.class);
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
    target.llCause = Utils.findRequiredViewAsType(source, R.id.ll_cause, "field 'llCause'", LinearLayout.class);
    target.tvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tv_accept_time, "field 'tvAcceptTime'", TextView.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    // sbAccept and sbRefuse are plain TextViews. Both taps land in onViewClicked(View), and the
    // clicked argument is the only thing that separates them.
    view = Utils.findRequiredView(source, R.id.sb_accept, "field 'sbAccept' and method 'onViewClicked'");
    target.sbAccept = Utils.castView(view, R.id.sb_accept, "field 'sbAccept'", TextView.class);
    sbAcceptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_refuse, "field 'sbRefuse' and method 'onViewClicked'");
    target.sbRefuse = Utils.castView(view, R.id.sb_refuse, "field 'sbRefuse'", TextView.class);
    sbRefuseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A second ConstraintLayout, kept separate from llBottomLayout, with no listener of its own.
    target.llStartOrComplete = Utils.findRequiredViewAsType(source, R.id.ll_start_or_complete, "field 'llStartOrComplete'", ConstraintLayout.class);
    target.tvDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis, "field 'tvDiagnosis'", TextView.class);
    target.tvPrescriptionCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_prescription_create_time, "field 'tvPrescriptionCreateTime'", TextView.class);
    // st_advisory_instrument and rl_advisory_instrument each get their own listener, and each
    // passes its own view to onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.st_advisory_instrument, "field 'stAdvisoryInstrument' and method 'onViewClicked'");
    target.stAdvisoryInstrument = Utils.castView(view, R.id.st_advisory_instrument, "field 'stAdvisoryInstrument'", TextView.class);
    stAdvisoryInstrumentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_advisory_instrument, "field 'rlAdvisoryInstrument' and method 'onViewClicked'");
    target.rlAdvisoryInstrument = Utils.castView(view, R.id.rl_advisory_instrument, "field 'rlAdvisoryInstrument'", RelativeLayout.class);
    rlAdvisoryInstrumentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Another TextView cast, wired the same way. Its saved view is stRecordOfInquiryClickView.
    view = Utils.findRequiredView(source, R.id.st_record_of_inquiry, "field 'stRecordOfInquiry' and method 'onViewClicked'");
    target.stRecordOfInquiry = Utils.castView(view, R.id.st_record_of_inquiry, "field 'stRecordOfInquiry'", TextView.class);
    stRecordOfInquiryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only the RecyclerView itself is stored. No adapter or layout manager is set here.
    target.rvOrdersPhoto = Utils.findRequiredViewAsType(source, R.id.rv_orders_photo, "field 'rvOrdersPhoto'", RecyclerView.class);
    target.llPhotoList = Utils.findRequiredViewAsType(source, R.id.ll_photo_list, "field 'llPhotoList'", LinearLayout.class);
    target.tvHistoryOfPastIllness = Utils.findRequiredViewAsType(source, R.id.tv_history_of_past_illness, "field 'tvHistoryOfPastIllness'", TextView.class);
    target.llAdvisoryInstrument = Utils.findRequiredViewAsType(source, R.id.ll_advisory_instrument, "field 'llAdvisoryInstrument'", LinearLayout.class);
    // sbStart and sbComplete follow the accept and refuse pattern: TextView casts that call the
    // shared handler with the tapped view.
    view = Utils.findRequiredView(source, R.id.sb_start, "field 'sbStart' and method 'onViewClicked'");
    target.sbStart = Utils.castView(view, R.id.sb_start, "field 'sbStart'", TextView.class);
    sbStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_complete, "field 'sbComplete' and method 'onViewClicked'");
    target.sbComplete = Utils.castView(view, R.id.sb_complete, "field 'sbComplete'", TextView.class);
    sbCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the last lookup. Reaching the end of the constructor means all fifty fields and nine
    // listeners are in place.
    target.llPastIllness = Utils.findRequiredViewAsType(source, R.id.ll_past_illness, "field 'llPastIllness'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MedicationConsultationActivity target = this.target;
    // Throws on a second call, because this.target is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound. The order does not matter, since each
    // write is independent.
    target.tvTitle = null;
    target.tvHeadRightText = null;
    target.ivEdit = null;
    target.rlPrescription = null;
    target.llPrescription = null;
    target.ivBack = null;
    target.llBottomLayout = null;
    target.imageView = null;
    target.tvUserName = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvUser = null;
    target.tvHeight = null;
    target.rlRefundTime = null;
    target.rlRefuseTime = null;
    target.rlAcceptTime = null;
    target.rlCompleteTime = null;
    target.tvWeight = null;
    target.slMedicationConsultation = null;
    target.tvOrderNo = null;
    target.tvInterrogationType = null;
    target.tvCreateTime = null;
    target.tvPrice = null;
    target.tvProblem = null;
    target.llOrderInfo = null;
    target.llPatientInfo = null;
    target.tvRefundTime = null;
    target.llRefund = null;
    target.tvRefund = null;
    target.tvRefuseTime = null;
    target.tvCause = null;
    target.llCause = null;
    target.tvAcceptTime = null;
    target.tvCompleteTime = null;
    target.tvOrderStatus = null;
    target.sbAccept = null;
    target.sbRefuse = null;
    target.llStartOrComplete = null;
    target.tvDiagnosis = null;
    target.tvPrescriptionCreateTime = null;
    target.stAdvisoryInstrument = null;
    target.rlAdvisoryInstrument = null;
    target.stRecordOfInquiry = null;
    target.rvOrdersPhoto = null;
    target.llPhotoList = null;
    target.tvHistoryOfPastIllness = null;
    target.llAdvisoryInstrument = null;
    target.sbStart = null;
    target.sbComplete = null;
    target.llPastIllness = null;

    // Each of the nine anonymous listeners captured the activity, so each one has to be detached
    // to release it.
    rlPrescriptionClickView.setOnClickListener(null);
    rlPrescriptionClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    sbAcceptClickView.setOnClickListener(null);
    sbAcceptClickView = null;
    sbRefuseClickView.setOnClickListener(null);
    sbRefuseClickView = null;
    stAdvisoryInstrumentClickView.setOnClickListener(null);
    stAdvisoryInstrumentClickView = null;
    rlAdvisoryInstrumentClickView.setOnClickListener(null);
    rlAdvisoryInstrumentClickView = null;
    stRecordOfInquiryClickView.setOnClickListener(null);
    stRecordOfInquiryClickView = null;
    sbStartClickView.setOnClickListener(null);
    sbStartClickView = null;
    // The last listener is removed. After this, the binding holds no reference to the activity or
    // its views.
    sbCompleteClickView.setOnClickListener(null);
    sbCompleteClickView = null;
  }
}
