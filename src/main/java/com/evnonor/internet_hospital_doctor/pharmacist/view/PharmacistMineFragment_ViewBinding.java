/*
 * Binds the pharmacist "mine" fragment's views into its fields and routes every click on them to
 * the fragment. The constructor looks up each view in the given root `source` view and stores it
 * in a field of `target`. For clickable views it also keeps its own reference and attaches a
 * debouncing listener that calls `target.onViewClicked`. `unbind` undoes all of this once, nulling
 * the fragment's fields and detaching every listener. Calling it a second time throws.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

/**
 * 我的页面
 */
public class PharmacistMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. `unbind` clears it first, so a second `unbind` can detect that it
   * is already done.
   */
  private PharmacistMineFragment target;

  /**
   * Each `view…` field keeps one clickable view so that `unbind` can detach its listener. The view
   * may have no matching field on `target`, as with the row and layouts bound further down.
   */
  private View view2131297360;

  private View view2131297186;

  private View view2131297078;

  private View view2131297314;

  private View view2131296621;

  private View view2131296540;

  private View view2131296368;

  private View view2131296590;

  private View view2131296549;

  private View view2131298064;

  private View view2131297648;

  private View view2131297634;

  /**
   * Each lookup fails at once if `source` lacks the view or it has the wrong type. The quoted
   * description names the field or method and is the text of that failure.
   */
  public PharmacistMineFragment_ViewBinding(PharmacistMineFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once with `findRequiredView`. It is
    // then cast for the field and also kept locally for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view2131297360 = view;
    // `DebouncingOnClickListener` drops a click that arrives while an earlier one is still being
    // handled. A quick double tap therefore reaches the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same single-argument `onViewClicked`. The fragment must
        // tell the clicks apart by the view it receives, and a new clickable view needs a case
        // there.
        target.onViewClicked(p0);
      }
    });
    // Plain fields use `findRequiredViewAsType`, which finds and casts in one step. They get no
    // listener and need no extra reference.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital' and method 'onViewClicked'");
    target.tvHospital = Utils.castView(view, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumOfInquiryAudit = Utils.findRequiredViewAsType(source, R.id.tv_num_of_audit, "field 'tvNumOfInquiryAudit'", TextView.class);
    target.tvNumOfOrder = Utils.findRequiredViewAsType(source, R.id.tv_num_of_order, "field 'tvNumOfOrder'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvMineTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_title, "field 'tvMineTitle'", TextView.class);
    target.refreshLayoutMine = Utils.findRequiredViewAsType(source, R.id.refreshLayout_mine, "field 'refreshLayoutMine'", SmartRefreshLayout.class);
    target.stDoctorMine = Utils.findRequiredViewAsType(source, R.id.st_doctor_mine, "field 'stDoctorMine'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_qualification_tips, "field 'tvQualificationTips' and method 'onViewClicked'");
    target.tvQualificationTips = Utils.castView(view, R.id.tv_qualification_tips, "field 'tvQualificationTips'", TextView.class);
    view2131297648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    target.rvMine = Utils.findRequiredViewAsType(source, R.id.rv_mine, "field 'rvMine'", RecyclerView.class);
    target.rvTool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rvTool'", RecyclerView.class);
    target.tvInfoStatus = Utils.findRequiredViewAsType(source, R.id.tv_info_status, "field 'tvInfoStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_captcha, "field 'ivCaptcha' and method 'onViewClicked'");
    target.ivCaptcha = Utils.castView(view, R.id.iv_captcha, "field 'ivCaptcha'", ImageView.class);
    view2131297078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound for clicks only. The fragment has no field for them, so only
    // the local `view…` reference keeps them reachable for `unbind`.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClicked'");
    view2131297314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank, "method 'onViewClicked'");
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "method 'onViewClicked'");
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'onViewClicked'");
    view2131298064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_income, "method 'onViewClicked'");
    view2131297634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PharmacistMineFragment target = this.target;
    // Guards against double unbinding: the first call nulls `target`, so any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields keeps it from holding views after they are released. Any
    // later access to these fields in the fragment sees null.
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvTitle = null;
    target.tvHospital = null;
    target.tvNumOfInquiryAudit = null;
    target.tvNumOfOrder = null;
    target.tvIncome = null;
    target.tvMineTitle = null;
    target.refreshLayoutMine = null;
    target.stDoctorMine = null;
    target.tvQualificationTips = null;
    target.tvVerify = null;
    target.rvMine = null;
    target.rvTool = null;
    target.tvInfoStatus = null;
    target.ivCaptcha = null;

    // Listeners are detached because each anonymous listener captures `target`. A view that
    // outlived the binding would otherwise keep the fragment reachable.
    view2131297360.setOnClickListener(null);
    view2131297360 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
    view2131297648.setOnClickListener(null);
    view2131297648 = null;
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131298064.setOnClickListener(null);
    view2131298064 = null;
    view2131297634.setOnClickListener(null);
    view2131297634 = null;
  }
}
