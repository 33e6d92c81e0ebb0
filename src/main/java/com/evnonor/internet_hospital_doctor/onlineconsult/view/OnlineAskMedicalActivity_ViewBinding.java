/*
 * Binds OnlineAskMedicalActivity's annotated view fields to views found under a root view and
 * sends clicks on over_back, go_back, jump_add and iv_back to the activity's onViewClicked. The
 * constructor looks up and casts each required view; for each clickable one it keeps the view in a
 * view7f field and attaches a debouncing listener. unbind clears every bound field on the
 * activity, detaches those four listeners, and drops the target, so a second call throws. The
 * one-argument constructor uses the window's decor view as the root, so it needs the activity's
 * content already set.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

public class OnlineAskMedicalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a repeated unbind is detected.
   */
  private OnlineAskMedicalActivity target;

  /**
   * The four view7f fields hold the clickable views only so that unbind can remove their listeners
   * later.
   */
  private View view7f0904f8;

  private View view7f0902b6;

  private View view7f09039b;

  private View view7f090336;

  public OnlineAskMedicalActivity_ViewBinding(OnlineAskMedicalActivity target) {
    // The decor view is the top of the window hierarchy, so every view in the activity's layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineAskMedicalActivity_ViewBinding(final OnlineAskMedicalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.bottomNormalLl = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout11, "field 'bottomNormalLl'", LinearLayout.class);
    // over_back is both stored in goBackTv and wired to onViewClicked, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.over_back, "field 'goBackTv' and method 'onViewClicked'");
    target.goBackTv = Utils.castView(view, R.id.over_back, "field 'goBackTv'", TextView.class);
    view7f0904f8 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_back, "field 'backOrder' and method 'onViewClicked'");
    target.backOrder = Utils.castView(view, R.id.go_back, "field 'backOrder'", TextView.class);
    view7f0902b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.patientInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'patientInfoTv'", TextView.class);
    target.diseaseTv = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'diseaseTv'", TextView.class);
    target.markTv = Utils.findRequiredViewAsType(source, R.id.et_chief_complaint, "field 'markTv'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_medical_photo, "field 'rvPhoto'", RecyclerView.class);
    target.rvDurgs = Utils.findRequiredViewAsType(source, R.id.rv_orders_medical, "field 'rvDurgs'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stDoctorMission = Utils.findRequiredViewAsType(source, R.id.st_doctor_mission, "field 'stDoctorMission'", StateLayout.class);
    target.preMedicalLl = Utils.findRequiredViewAsType(source, R.id.online_pre_medical, "field 'preMedicalLl'", LinearLayout.class);
    target.drugsLl = Utils.findRequiredViewAsType(source, R.id.drugs_ll, "field 'drugsLl'", LinearLayout.class);
    target.overTipsTv = Utils.findRequiredViewAsType(source, R.id.over_tips, "field 'overTipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jump_add, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.jump_add, "field 'addTv'", TextView.class);
    view7f09039b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineAskMedicalActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNormalLl = null;
    target.goBackTv = null;
    target.backOrder = null;
    target.patientInfoTv = null;
    target.diseaseTv = null;
    target.markTv = null;
    target.rvPhoto = null;
    target.rvDurgs = null;
    target.tvTitle = null;
    target.stDoctorMission = null;
    target.preMedicalLl = null;
    target.drugsLl = null;
    target.overTipsTv = null;
    target.addTv = null;

    // Removing the listeners drops the views' references to the anonymous listeners, and through
    // them to the activity.
    view7f0904f8.setOnClickListener(null);
    view7f0904f8 = null;
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
    view7f09039b.setOnClickListener(null);
    view7f09039b = null;
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
  }
}
