/*
 * Binds the prescription-editing screen's layout views to the activity's fields and wires its
 * click targets, then undoes all of it on unbind. The constructor finds each view by resource id
 * under a root view and writes it into the matching activity field. For nine clickable views it
 * also attaches a debouncing listener that forwards to the activity's single onViewClicked(View)
 * and keeps that view so unbind can detach it. unbind nulls every activity field, removes the nine
 * listeners and clears the stored target, so it can run only once.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.RemindTextView;

public class AddChinesePrescriptionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind treats null as "already unbound" and
   * throws.
   */
  private AddChinesePrescriptionActivity target;

  /**
   * Each stored view is a click target whose listener unbind must remove; rl_classify and
   * rl_duration are kept here even though the activity has no field for them.
   */
  private View rlUsageClickView;

  private View rlFreqClickView;

  private View tvAddDictClickView;

  private View ivBackClickView;

  private View btnAddClickView;

  private View sbSaveClickView;

  private View sbSendClickView;

  private View rlClassifyClickView;

  private View rlDurationClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or every required lookup below fails.
   */
  public AddChinesePrescriptionActivity_ViewBinding(AddChinesePrescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired* call throws if the id is absent or the view has the wrong type, and the
   * quoted description names the field or method in that error.
   */
  public AddChinesePrescriptionActivity_ViewBinding(final AddChinesePrescriptionActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, which is first looked up untyped, then cast
    // for the field, then kept for listener removal.
    View view;
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.tvDose = Utils.findRequiredViewAsType(source, R.id.tv_dose, "field 'tvDose'", RemindTextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.tvUsageText = Utils.findRequiredViewAsType(source, R.id.tv_usage_text, "field 'tvUsageText'", TextView.class);
    target.ivDownUse = Utils.findRequiredViewAsType(source, R.id.iv_down_use, "field 'ivDownUse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_usage, "field 'rlUsage' and method 'onViewClicked'");
    target.rlUsage = Utils.castView(view, R.id.rl_usage, "field 'rlUsage'", RelativeLayout.class);
    rlUsageClickView = view;
    // The debouncing listener drops a second click that arrives before the first has finished
    // dispatching, so a double tap on this row runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same onViewClicked, so the activity must tell them
        // apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvFreqText = Utils.findRequiredViewAsType(source, R.id.tv_freq_text, "field 'tvFreqText'", TextView.class);
    target.ivDownCount = Utils.findRequiredViewAsType(source, R.id.iv_down_count, "field 'ivDownCount'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_freq, "field 'rlFreq' and method 'onViewClicked'");
    target.rlFreq = Utils.castView(view, R.id.rl_freq, "field 'rlFreq'", RelativeLayout.class);
    rlFreqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.etDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etDay'", EditText.class);
    target.tvTotalDoseLeft = Utils.findRequiredViewAsType(source, R.id.tv_total_dose_left, "field 'tvTotalDoseLeft'", TextView.class);
    target.tvDoseTotal = Utils.findRequiredViewAsType(source, R.id.tv_dose_total, "field 'tvDoseTotal'", TextView.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", NestedScrollView.class);
    target.llUsageInfo = Utils.findRequiredViewAsType(source, R.id.ll_usage_info, "field 'llUsageInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_dict, "field 'tvAddDict' and method 'onViewClicked'");
    target.tvAddDict = Utils.castView(view, R.id.tv_add_dict, "field 'tvAddDict'", SuperTextView.class);
    tvAddDictClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvPrescriptionList = Utils.findRequiredViewAsType(source, R.id.rv_prescription_list, "field 'rvPrescriptionList'", RecyclerView.class);
    target.etChiefComplaint = Utils.findRequiredViewAsType(source, R.id.et_chief_complaint, "field 'etChiefComplaint'", EditText.class);
    target.tvChiefComplaint = Utils.findRequiredViewAsType(source, R.id.tv_chief_complaint, "field 'tvChiefComplaint'", TextView.class);
    // The btn_add id is bound to the btnSendRecord field, while its stored click view follows the
    // id name as btnAddClickView.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnSendRecord' and method 'onViewClicked'");
    target.btnSendRecord = Utils.castView(view, R.id.btn_add, "field 'btnSendRecord'", SuperTextView.class);
    btnAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSup = Utils.findRequiredViewAsType(source, R.id.ll_sup, "field 'llSup'", LinearLayout.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sb_save, "field 'sbSave' and method 'onViewClicked'");
    target.sbSave = Utils.castView(view, R.id.sb_save, "field 'sbSave'", TextView.class);
    sbSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_send, "field 'sbSend' and method 'onViewClicked'");
    target.sbSend = Utils.castView(view, R.id.sb_send, "field 'sbSend'", TextView.class);
    sbSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", ConstraintLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.rvDisease = Utils.findRequiredViewAsType(source, R.id.rv_disease, "field 'rvDisease'", RecyclerView.class);
    // rl_classify and rl_duration are only click targets with no activity field, so the view is
    // not cast and only its listener is kept.
    view = Utils.findRequiredView(source, R.id.rl_classify, "method 'onViewClicked'");
    rlClassifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_duration, "method 'onViewClicked'");
    rlDurationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once; afterwards the activity's bound fields are null and any use of them
   * throws a NullPointerException.
   */
  @Override
  public void unbind() {
    AddChinesePrescriptionActivity target = this.target;
    // Reading target into a local before the check lets the fields be cleared through it after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree so views are not reached
    // through it after unbinding.
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.tvDose = null;
    target.tvUse = null;
    target.tvUsageText = null;
    target.ivDownUse = null;
    target.rlUsage = null;
    target.tvCount = null;
    target.tvFreqText = null;
    target.ivDownCount = null;
    target.rlFreq = null;
    target.tvDay = null;
    target.etDay = null;
    target.tvTotalDoseLeft = null;
    target.tvDoseTotal = null;
    target.sl = null;
    target.llUsageInfo = null;
    target.tvAddDict = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rvPrescriptionList = null;
    target.etChiefComplaint = null;
    target.tvChiefComplaint = null;
    target.btnSendRecord = null;
    target.llSup = null;
    target.foot = null;
    target.sbSave = null;
    target.sbSend = null;
    target.llBottomLayout = null;
    target.tvTips = null;
    target.tvClassify = null;
    target.tvDuration = null;
    target.rvDisease = null;

    // Each listener is an anonymous class holding the activity, so clearing it breaks the
    // view-to-activity link; the stored views are non-null here because the constructor set them
    // all.
    rlUsageClickView.setOnClickListener(null);
    rlUsageClickView = null;
    rlFreqClickView.setOnClickListener(null);
    rlFreqClickView = null;
    tvAddDictClickView.setOnClickListener(null);
    tvAddDictClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
    sbSaveClickView.setOnClickListener(null);
    sbSaveClickView = null;
    sbSendClickView.setOnClickListener(null);
    sbSendClickView = null;
    rlClassifyClickView.setOnClickListener(null);
    rlClassifyClickView = null;
    rlDurationClickView.setOnClickListener(null);
    rlDurationClickView = null;
  }
}
