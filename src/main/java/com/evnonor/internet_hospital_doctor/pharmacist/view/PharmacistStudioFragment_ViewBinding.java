/*
 * Wires the pharmacist studio layout to its fragment: the constructor stores eighteen views in
 * fields on the target and gives twelve views a debounced listener. Every listener forwards the
 * clicked view to the same onViewClicked handler, so that handler must tell the sources apart by
 * view id. Lookups run in a fixed order. A missing id or a view of the wrong type makes
 * ButterKnife's Utils throw IllegalStateException at that step, and the fields set before it stay
 * set. The binding keeps its own reference to each click view because ten of them have no field on
 * the fragment.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Binds PharmacistStudioFragment's views by id and sends its clickable views to onViewClicked. unbind() releases them and may run only once.
 */
public class PharmacistStudioFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as the sign that it already
   * ran.
   */
  private PharmacistStudioFragment target;

  /**
   * Kept so unbind can remove this listener. The anonymous listener captures the fragment, so
   * while it stays attached the view keeps the fragment reachable.
   */
  private View imgToAttendanceClickView;

  /**
   * This view and the other click-only views have no fragment field, so this reference is the only
   * handle unbind has on them.
   */
  private View vgOnlineReceptionClickView;

  private View ivKnowledgeMoreClickView;

  private View vgAiDiagnoseClickView;

  private View vgConsultClickView;

  private View vgPatientManageClickView;

  private View vgShareKnowledgeClickView;

  private View vgShareHealthClickView;

  private View ivStudioPublishClickView;

  private View vgLiveClickView;

  private View ivMyCodeClickView;

  /**
   * Holds the same view as target.ivIntegral, looked up a second time by the same id so a listener
   * can be attached.
   */
  private View ivIntegralClickView;

  /**
   * source is the root searched for every id below. It must already contain all of them, since
   * each lookup is required.
   */
  public PharmacistStudioFragment_ViewBinding(final PharmacistStudioFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and then casts it. The quoted text only names
    // this binding in the exception message when the id is absent or the type differs.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.refreshLayoutMine = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayoutMine'", SmartRefreshLayout.class);
    // vgAction and messageDivider are plain View fields, so no cast is made and a view of any type
    // under these ids is accepted.
    target.vgAction = Utils.findRequiredView(source, R.id.vg_action, "field 'vgAction'");
    target.messageDivider = Utils.findRequiredView(source, R.id.message_divider, "field 'messageDivider'");
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", MZBannerView.class);
    target.ivIntegral = Utils.findRequiredViewAsType(source, R.id.iv_integral, "field 'ivIntegral'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup feeds both the field and the click binding, so the listener goes on exactly the
    // view stored in imgToAttendance.
    view = Utils.findRequiredView(source, R.id.img_to_attendance, "field 'imgToAttendance' and method 'onViewClicked'");
    target.imgToAttendance = Utils.castView(view, R.id.img_to_attendance, "field 'imgToAttendance'", ImageView.class);
    imgToAttendanceClickView = view;
    // All DebouncingOnClickListener instances share one enabled flag. After a click, taps on any
    // debounced view are ignored until the main thread runs the posted reset, so two of these
    // buttons tapped before that reset fire only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through unchanged, so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", RelativeLayout.class);
    target.tvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'", TextView.class);
    target.vfNotice = Utils.findRequiredViewAsType(source, R.id.vf_notice, "field 'vfNotice'", ViewFlipper.class);
    target.vgNotice = Utils.findRequiredViewAsType(source, R.id.vg_notice, "field 'vgNotice'", ViewGroup.class);
    target.tvNumOfPatient = Utils.findRequiredViewAsType(source, R.id.tv_num_of_patient, "field 'tvNumOfPatient'", TextView.class);
    target.vgTitleBottom = Utils.findRequiredViewAsType(source, R.id.vg_title_bottom, "field 'vgTitleBottom'", RelativeLayout.class);
    target.tvDoctorTitleBottom = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title_bottom, "field 'tvDoctorTitleBottom'", TextView.class);
    // No field is written for this view; only its listener is bound, but the id is still required.
    view = Utils.findRequiredView(source, R.id.vg_online_reception, "method 'onViewClicked'");
    vgOnlineReceptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_knowledge_more, "method 'onViewClicked'");
    ivKnowledgeMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_ai_diagnose, "method 'onViewClicked'");
    vgAiDiagnoseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_consult, "method 'onViewClicked'");
    vgConsultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_patient_manage, "method 'onViewClicked'");
    vgPatientManageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_share_knowledge, "method 'onViewClicked'");
    vgShareKnowledgeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_share_health, "method 'onViewClicked'");
    vgShareHealthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_studio_publish, "method 'onViewClicked'");
    ivStudioPublishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_live, "method 'onViewClicked'");
    vgLiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_code, "method 'onViewClicked'");
    ivMyCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the second lookup of iv_integral and returns the same object already stored in
    // target.ivIntegral, so taps on it reach onViewClicked like the other click views.
    view = Utils.findRequiredView(source, R.id.iv_integral, "method 'onViewClicked'");
    ivIntegralClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PharmacistStudioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This field is nulled before any other clearing, so a repeat call fails at the check above.
    this.target = null;

    target.coordinatorLayout = null;
    target.ivTopBg = null;
    target.refreshLayoutMine = null;
    target.vgAction = null;
    target.messageDivider = null;
    target.bannerHome = null;
    target.ivIntegral = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.imgToAttendance = null;
    target.appBarLayout = null;
    target.vgTitle = null;
    target.tvDoctorTitle = null;
    target.vfNotice = null;
    target.vgNotice = null;
    target.tvNumOfPatient = null;
    target.vgTitleBottom = null;
    target.tvDoctorTitleBottom = null;

    // Each click-view reference was set by the constructor, so it is non-null on the first unbind.
    // Setting its listener to null also drops the listener's captured fragment.
    imgToAttendanceClickView.setOnClickListener(null);
    imgToAttendanceClickView = null;
    vgOnlineReceptionClickView.setOnClickListener(null);
    vgOnlineReceptionClickView = null;
    ivKnowledgeMoreClickView.setOnClickListener(null);
    ivKnowledgeMoreClickView = null;
    vgAiDiagnoseClickView.setOnClickListener(null);
    vgAiDiagnoseClickView = null;
    vgConsultClickView.setOnClickListener(null);
    vgConsultClickView = null;
    vgPatientManageClickView.setOnClickListener(null);
    vgPatientManageClickView = null;
    vgShareKnowledgeClickView.setOnClickListener(null);
    vgShareKnowledgeClickView = null;
    vgShareHealthClickView.setOnClickListener(null);
    vgShareHealthClickView = null;
    ivStudioPublishClickView.setOnClickListener(null);
    ivStudioPublishClickView = null;
    vgLiveClickView.setOnClickListener(null);
    vgLiveClickView = null;
    ivMyCodeClickView.setOnClickListener(null);
    ivMyCodeClickView = null;
    ivIntegralClickView.setOnClickListener(null);
    ivIntegralClickView = null;
  }
}
