/*
 * Binds StudioFragment's view fields to views found under a root view and routes clicks on
 * eighteen views to the fragment's single onViewClicked(View) method. The constructor looks up
 * each required view by id, checks its class, stores it in the fragment's field, and for clickable
 * views attaches a debouncing listener that forwards the clicked view, keeping that view in a
 * private field here. unbind reverses this: it drops the target, nulls every fragment field and
 * detaches each stored listener. A second unbind throws because the target is already gone.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.evnonor.internet_hospital_doctor.R;

public class StudioFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value is how unbind detects that
   * bindings were already cleared.
   */
  private StudioFragment target;

  /**
   * This and each View field below hold a view that received a click listener, kept only so unbind
   * can remove that listener; views bound purely as fragment fields are not kept here.
   */
  private View ivIntegralView;

  private View imgToAttendanceView;

  private View vgShareZixunView;

  private View vgShareKnowledgeView;

  private View vgShareHealthView;

  private View vgAiDiagnoseView;

  private View ivKnowledgeMoreView;

  private View vgLiveView;

  private View fragmentWorkQrLlView;

  private View fragmentWorkInfoLlView;

  private View fragmentWorkServiceLlView;

  private View homeVerifyNotSuccessView;

  private View homeVerifyNotView;

  private View card1RlView;

  private View card2RlView;

  private View card3RlView;

  private View vgActivityView;

  private View tvCheckView;

  /**
   * Any id not found under source, or found with a class other than the field's, makes the lookup
   * throw, and the quoted description names the field or method in that error.
   */
  public StudioFragment_ViewBinding(final StudioFragment target, View source) {
    this.target = target;

    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", MZBannerView.class);
    target.vgNotice = Utils.findRequiredViewAsType(source, R.id.vg_notice, "field 'vgNotice'", LinearLayout.class);
    target.vfNotice = Utils.findRequiredViewAsType(source, R.id.vf_notice, "field 'vfNotice'", ViewFlipper.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Reused for each clickable id; the view is copied into its private field before the next
    // lookup overwrites it.
    View view;
    // ivIntegral is both a field and a click target, so the view is found once untyped and then
    // cast, and the same instance serves the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_integral, "field 'ivIntegral' and method 'onViewClicked'");
    target.ivIntegral = Utils.castView(view, R.id.iv_integral, "field 'ivIntegral'", ImageView.class);
    ivIntegralView = view;
    // The listener captures the final target, so clicks reach the fragment until unbind removes
    // it; repeated rapid clicks are filtered by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field bindings with no listener; each is an independent assignment, so their order
    // among the click bindings does not change behaviour.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", RelativeLayout.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.refreshLayoutMine = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayoutMine'", SmartRefreshLayout.class);
    // Same field-plus-click pattern as ivIntegral; onViewClicked receives the view itself and can
    // tell the two apart by id.
    view = Utils.findRequiredView(source, R.id.img_to_attendance, "field 'imgToAttendance' and method 'onViewClicked'");
    target.imgToAttendance = Utils.castView(view, R.id.img_to_attendance, "field 'imgToAttendance'", ImageView.class);
    imgToAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.floatLl = Utils.findRequiredViewAsType(source, R.id.fragment_work_float_ll, "field 'floatLl'", LinearLayout.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'headView'", ImageView.class);
    target.doctorName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'doctorName'", TextView.class);
    target.doctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'doctorTitle'", TextView.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    target.verifyNotRl = Utils.findRequiredViewAsType(source, R.id.verify_not_rl, "field 'verifyNotRl'", RelativeLayout.class);
    target.verifyNotSuccessRl = Utils.findRequiredViewAsType(source, R.id.verify_not_success_rl, "field 'verifyNotSuccessRl'", RelativeLayout.class);
    target.card1Num = Utils.findRequiredViewAsType(source, R.id.card1_number, "field 'card1Num'", TextView.class);
    target.card2Num = Utils.findRequiredViewAsType(source, R.id.card2_number, "field 'card2Num'", TextView.class);
    target.card3Num = Utils.findRequiredViewAsType(source, R.id.card3_number, "field 'card3Num'", TextView.class);
    target.verifySuccess = Utils.findRequiredViewAsType(source, R.id.verify_success, "field 'verifySuccess'", ImageView.class);
    target.verifyIngRl = Utils.findRequiredViewAsType(source, R.id.verify_ing_rl, "field 'verifyIngRl'", RelativeLayout.class);
    // Kept as a plain View, so no cast or class check applies beyond the lookup itself.
    target.redDot = Utils.findRequiredView(source, R.id.view_red_dot, "field 'redDot'");
    // From here on each id gets a click listener but no fragment field; the description mentions
    // only the method, and the view reference lives solely in this binding.
    view = Utils.findRequiredView(source, R.id.vg_share_zixun, "method 'onViewClicked'");
    vgShareZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_share_knowledge, "method 'onViewClicked'");
    vgShareKnowledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_share_health, "method 'onViewClicked'");
    vgShareHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_ai_diagnose, "method 'onViewClicked'");
    vgAiDiagnoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_knowledge_more, "method 'onViewClicked'");
    ivKnowledgeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_live, "method 'onViewClicked'");
    vgLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every listener calls the same onViewClicked with the clicked view, so what each row does
    // depends on how that method treats its id.
    view = Utils.findRequiredView(source, R.id.fragment_work_qr_ll, "method 'onViewClicked'");
    fragmentWorkQrLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_work_info_ll, "method 'onViewClicked'");
    fragmentWorkInfoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_work_service_ll, "method 'onViewClicked'");
    fragmentWorkServiceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both verification views get listeners regardless of their visibility; the binding never
    // checks it.
    view = Utils.findRequiredView(source, R.id.home_verify_not_success, "method 'onViewClicked'");
    homeVerifyNotSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_verify_not, "method 'onViewClicked'");
    homeVerifyNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The card rows are click targets separate from the card1Num to card3Num text fields bound
    // above; those number views get no listener.
    view = Utils.findRequiredView(source, R.id.card1_rl, "method 'onViewClicked'");
    card1RlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card2_rl, "method 'onViewClicked'");
    card2RlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card3_rl, "method 'onViewClicked'");
    card3RlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_activity, "method 'onViewClicked'");
    vgActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last of the eighteen click targets; each one stored in this constructor has a matching
    // reset in unbind.
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onViewClicked'");
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once per binding.
   */
  @Override
  public void unbind() {
    // The local copy lets the fragment's fields be nulled after this.target is cleared.
    StudioFragment target = this.target;
    // Stops a second call before it reaches the fragment or the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the fragment, the same twenty-four set in the constructor, so it
    // holds no views from this layout after unbinding.
    target.bannerHome = null;
    target.vgNotice = null;
    target.vfNotice = null;
    target.recyclerView = null;
    target.ivIntegral = null;
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.vgTitle = null;
    target.ivTopBg = null;
    target.refreshLayoutMine = null;
    target.imgToAttendance = null;
    target.floatLl = null;
    target.headView = null;
    target.doctorName = null;
    target.doctorTitle = null;
    target.tvVerify = null;
    target.verifyNotRl = null;
    target.verifyNotSuccessRl = null;
    target.card1Num = null;
    target.card2Num = null;
    target.card3Num = null;
    target.verifySuccess = null;
    target.verifyIngRl = null;
    target.redDot = null;

    // Removing the listener drops the view's reference to it and so to the captured fragment; then
    // the binding's own reference is cleared.
    ivIntegralView.setOnClickListener(null);
    ivIntegralView = null;
    imgToAttendanceView.setOnClickListener(null);
    imgToAttendanceView = null;
    vgShareZixunView.setOnClickListener(null);
    vgShareZixunView = null;
    vgShareKnowledgeView.setOnClickListener(null);
    vgShareKnowledgeView = null;
    vgShareHealthView.setOnClickListener(null);
    vgShareHealthView = null;
    vgAiDiagnoseView.setOnClickListener(null);
    vgAiDiagnoseView = null;
    ivKnowledgeMoreView.setOnClickListener(null);
    ivKnowledgeMoreView = null;
    vgLiveView.setOnClickListener(null);
    vgLiveView = null;
    fragmentWorkQrLlView.setOnClickListener(null);
    fragmentWorkQrLlView = null;
    fragmentWorkInfoLlView.setOnClickListener(null);
    fragmentWorkInfoLlView = null;
    fragmentWorkServiceLlView.setOnClickListener(null);
    fragmentWorkServiceLlView = null;
    homeVerifyNotSuccessView.setOnClickListener(null);
    homeVerifyNotSuccessView = null;
    homeVerifyNotView.setOnClickListener(null);
    homeVerifyNotView = null;
    card1RlView.setOnClickListener(null);
    card1RlView = null;
    card2RlView.setOnClickListener(null);
    card2RlView = null;
    card3RlView.setOnClickListener(null);
    card3RlView = null;
    vgActivityView.setOnClickListener(null);
    vgActivityView = null;
    // Each of the eighteen stored views is handled the same way, in the order it was bound.
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
  }
}
