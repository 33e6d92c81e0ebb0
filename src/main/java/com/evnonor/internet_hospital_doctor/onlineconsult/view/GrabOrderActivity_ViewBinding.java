/*
 * Looks up the widgets that GrabOrderActivity displays inside a given root view, stores them in
 * the activity's fields, and attaches click handlers that all forward to the activity's single
 * onViewClicked method. The constructor does all the binding at once. unbind reverses it by
 * clearing the activity's fields and removing the listeners from the six clickable views kept in
 * this object's own fields. A binding object is meant to be unbound exactly once: after the first
 * call, target is null and a second call throws.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;
import android.widget.Button;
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

public class GrabOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private GrabOrderActivity target;

  /**
   * This and the next five fields keep the clickable views so that unbind can remove their
   * listeners. Only views that get a click listener are stored here; plain field bindings are not.
   */
  private View view7f09010f;

  private View view7f090336;

  private View view7f090355;

  private View view7f0905cf;

  private View view7f090951;

  private View view7f0905d0;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity window. The
   * activity's content view must already be set, or the required views will not be found.
   */
  public GrabOrderActivity_ViewBinding(GrabOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets the caller choose any root view to search instead of the window.
   */
  public GrabOrderActivity_ViewBinding(final GrabOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id and casts it to the given class. ButterKnife's required
    // lookups throw if the id is absent or the type does not match, and the quoted description
    // goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDiagnosticFormStatus = Utils.findRequiredViewAsType(source, R.id.tv_diagnostic_form_status, "field 'tvDiagnosticFormStatus'", TextView.class);
    target.tvInterrogationType = Utils.findRequiredViewAsType(source, R.id.tv_interrogation_type, "field 'tvInterrogationType'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvIntegralTitle = Utils.findRequiredViewAsType(source, R.id.tv_integral_title, "field 'tvIntegralTitle'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
    target.tvDescriptionOfIllness = Utils.findRequiredViewAsType(source, R.id.tv_description_of_illness, "field 'tvDescriptionOfIllness'", TextView.class);
    target.rvOrdersPhoto = Utils.findRequiredViewAsType(source, R.id.rv_orders_photo, "field 'rvOrdersPhoto'", RecyclerView.class);
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
    target.serviceTagRl = Utils.findRequiredViewAsType(source, R.id.rl_service_tag_rl, "field 'serviceTagRl'", RelativeLayout.class);
    target.llConsultation = Utils.findRequiredViewAsType(source, R.id.ll_consultation, "field 'llConsultation'", LinearLayout.class);
    target.tvRefuseTime = Utils.findRequiredViewAsType(source, R.id.tv_refuse_time, "field 'tvRefuseTime'", TextView.class);
    // The field is bound as a LinearLayout despite its prefix, so the layout element with this id
    // must be a LinearLayout or the cast fails. The same holds for rlRefundTime and rlTime.
    target.rlRefuseTime = Utils.findRequiredViewAsType(source, R.id.rl_refuse_time, "field 'rlRefuseTime'", LinearLayout.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.rlRefundTime = Utils.findRequiredViewAsType(source, R.id.rl_refund_time, "field 'rlRefundTime'", LinearLayout.class);
    target.stDoctorMission = Utils.findRequiredViewAsType(source, R.id.st_doctor_mission, "field 'stDoctorMission'", StateLayout.class);
    target.tvHistoryOfPastIllness = Utils.findRequiredViewAsType(source, R.id.tv_history_of_past_illness, "field 'tvHistoryOfPastIllness'", TextView.class);
    target.llPastIllness = Utils.findRequiredViewAsType(source, R.id.ll_past_illness, "field 'llPastIllness'", LinearLayout.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvAllergy = Utils.findRequiredViewAsType(source, R.id.tv_allergy, "field 'tvAllergy'", TextView.class);
    target.allergyLl = Utils.findRequiredViewAsType(source, R.id.tv_allergy_ll, "field 'allergyLl'", LinearLayout.class);
    target.tvAcceptHint = Utils.findRequiredViewAsType(source, R.id.tv_accept_hint, "field 'tvAcceptHint'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvGian = Utils.findRequiredViewAsType(source, R.id.tv_gian, "field 'tvGian'", TextView.class);
    // Bound without a type check, so any view class at this id is accepted.
    target.vgGianSecond = Utils.findRequiredView(source, R.id.vg_gian_second, "field 'vgGianSecond'");
    target.tvGianSecond = Utils.findRequiredViewAsType(source, R.id.tv_gian_second, "field 'tvGianSecond'", TextView.class);
    // The grab button is both a field and a click target: it is found once as a View, then cast
    // for the field and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_grab, "field 'btnGrab' and method 'onViewClicked'");
    target.btnGrab = Utils.castView(view, R.id.btn_grab, "field 'btnGrab'", Button.class);
    view7f09010f = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler in this constructor passes the clicked view to the same method, so the
        // activity must switch on view.getId() to tell the targets apart.
        target.onViewClicked(p0);
      }
    });
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", LinearLayout.class);
    target.tvAcceptsTime = Utils.findRequiredViewAsType(source, R.id.tv_accepts_time, "field 'tvAcceptsTime'", TextView.class);
    target.onlinePreMedicalLl = Utils.findRequiredViewAsType(source, R.id.online_pre_medical, "field 'onlinePreMedicalLl'", LinearLayout.class);
    target.ivMedicalPhoto = Utils.findRequiredViewAsType(source, R.id.rv_medical_photo, "field 'ivMedicalPhoto'", RecyclerView.class);
    target.drugsLl = Utils.findRequiredViewAsType(source, R.id.drugs_ll, "field 'drugsLl'", LinearLayout.class);
    target.drugsContentLl = Utils.findRequiredViewAsType(source, R.id.drugs_content_ll, "field 'drugsContentLl'", LinearLayout.class);
    target.tvIllnessTip = Utils.findRequiredViewAsType(source, R.id.tv_illness, "field 'tvIllnessTip'", TextView.class);
    target.linkLl = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'linkLl'", LinearLayout.class);
    target.drugTopContentLl = Utils.findRequiredViewAsType(source, R.id.drugs_content_top_ll, "field 'drugTopContentLl'", LinearLayout.class);
    target.rvDrugs = Utils.findRequiredViewAsType(source, R.id.rv_orders_medical, "field 'rvDrugs'", RecyclerView.class);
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
    target.llPrescribeAddContent = Utils.findRequiredViewAsType(source, R.id.ll_prescribe_add_content, "field 'llPrescribeAddContent'", LinearLayout.class);
    target.tvPrescribeAddContent = Utils.findRequiredViewAsType(source, R.id.tv_prescribe_add_content, "field 'tvPrescribeAddContent'", TextView.class);
    // This view and the four below only get click handlers and are never assigned to activity
    // fields.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_historical_prescription, "method 'onViewClicked'");
    view7f0905d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_historical_medical_record, "method 'onViewClicked'");
    view7f0905cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gian_qus, "method 'onViewClicked'");
    view7f090355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The copy control is the last lookup. If it or any other required view is missing, the
    // constructor throws part-way through, and bindings made before it stay on the activity.
    view = Utils.findRequiredView(source, R.id.tv_order_copy, "method 'onViewClicked'");
    view7f090951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Detaches this binding from the activity, typically when its views are being destroyed, so the
   * activity stops referring to them.
   */
  @Override
  public void unbind() {
    // Reads target into a local and clears the field before the views are nulled, so the cleared
    // state is recorded first; a second call then throws IllegalStateException instead of failing
    // later on a null view field.
    GrabOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor assigned, in the same order, so the activity keeps no
    // references to these views afterwards.
    target.tvTitle = null;
    target.tvDiagnosticFormStatus = null;
    target.tvInterrogationType = null;
    target.tvOrderId = null;
    target.tvCreateTime = null;
    target.tvPrice = null;
    target.tvIntegralTitle = null;
    target.tvIntegral = null;
    target.ivStatus = null;
    target.tvUserName = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvLastTime = null;
    target.tvHospital = null;
    target.tvDept = null;
    target.tvDisease = null;
    target.tvDescriptionOfIllness = null;
    target.rvOrdersPhoto = null;
    target.tvCause = null;
    target.serviceTagRl = null;
    target.llConsultation = null;
    target.tvRefuseTime = null;
    target.rlRefuseTime = null;
    target.tvRefundTime = null;
    target.rlRefundTime = null;
    target.stDoctorMission = null;
    target.tvHistoryOfPastIllness = null;
    target.llPastIllness = null;
    target.tvUser = null;
    target.tvAllergy = null;
    target.allergyLl = null;
    target.tvAcceptHint = null;
    target.tvStatus = null;
    target.tvGian = null;
    target.vgGianSecond = null;
    target.tvGianSecond = null;
    target.btnGrab = null;
    target.rlTime = null;
    target.tvAcceptsTime = null;
    target.onlinePreMedicalLl = null;
    target.ivMedicalPhoto = null;
    target.drugsLl = null;
    target.drugsContentLl = null;
    target.tvIllnessTip = null;
    target.linkLl = null;
    target.drugTopContentLl = null;
    target.rvDrugs = null;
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
    target.llPrescribeAddContent = null;
    target.tvPrescribeAddContent = null;

    // Each anonymous listener holds the activity, so removing it from its view drops that
    // reference before the stored view is released.
    view7f09010f.setOnClickListener(null);
    view7f09010f = null;
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
    view7f0905d0.setOnClickListener(null);
    view7f0905d0 = null;
    view7f0905cf.setOnClickListener(null);
    view7f0905cf = null;
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f090951.setOnClickListener(null);
    view7f090951 = null;
  }
}
