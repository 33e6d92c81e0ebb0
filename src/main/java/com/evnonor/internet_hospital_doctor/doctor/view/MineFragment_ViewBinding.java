/*
 * Connects MineFragment's view fields and click handling to a view tree. The constructor looks up
 * each id under the given root and stores the typed views in the fragment's fields. It also
 * attaches a debouncing click listener to thirteen views, and all of them forward to
 * target.onViewClicked. Those thirteen views are also kept in this object's own fields so that
 * unbind can later detach their listeners. unbind must run once, after the constructor, and it
 * clears both the fragment's fields and the listeners.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private MineFragment target;

  /**
   * Each of these fields holds a view that received a click listener. unbind can then remove the
   * listener from the very instance it was set on, even after the fragment's own fields are
   * nulled.
   */
  private View viewIvCaptcha;

  private View viewTvIncome;

  private View viewIncomeLl;

  private View viewTvBank;

  private View viewSettingRl;

  private View viewTvService;

  private View viewMyOrderLl;

  private View viewIvQrCode;

  private View viewTvNumOfPatientCountLl;

  private View viewFragmentWorkTopLl;

  private View viewTvRenwu;

  private View viewFragmentWorkInfoLl;

  private View viewAdviceRl;

  /**
   * The caller supplies the inflated root as source, and each lookup searches under it. A missing
   * id or a wrong type throws IllegalStateException naming the quoted field or method. Fields
   * assigned before the failing lookup stay set, and listeners attached before it stay attached.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // view is reused as a scratch variable for each lookup that needs both a stored reference and
    // a listener.
    View view;
    target.rvMine = Utils.findRequiredViewAsType(source, R.id.rv_mine, "field 'rvMine'", RecyclerView.class);
    target.rvTool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rvTool'", RecyclerView.class);
    target.stDoctorMine = Utils.findRequiredViewAsType(source, R.id.st_doctor_mine, "field 'stDoctorMine'", StateLayout.class);
    target.tvNumOfInquiryOrder = Utils.findRequiredViewAsType(source, R.id.tv_num_of_inquiry_order, "field 'tvNumOfInquiryOrder'", TextView.class);
    target.tvBankUnbound = Utils.findRequiredViewAsType(source, R.id.tv_bank_unbound, "field 'tvBankUnbound'", TextView.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // untyped View is also needed for the listener and for viewIvCaptcha.
    view = Utils.findRequiredView(source, R.id.iv_captcha, "field 'ivCaptcha' and method 'onViewClicked'");
    target.ivCaptcha = Utils.castView(view, R.id.iv_captcha, "field 'ivCaptcha'", ImageView.class);
    viewIvCaptcha = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks after the previous one, so a quick double tap reaches onViewClicked once. Every
    // listener here calls the same method, which must tell the sources apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id: patientEvaluateCountTv reads tv_num_of_patient_count,
    // while the separate id tv_num_of_patient_count_ll is the one that gets a listener below.
    target.patientEvaluateCountTv = Utils.findRequiredViewAsType(source, R.id.tv_num_of_patient_count, "field 'patientEvaluateCountTv'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    target.verifySuccess = Utils.findRequiredViewAsType(source, R.id.verify_success, "field 'verifySuccess'", ImageView.class);
    target.refreshLayoutMine = Utils.findRequiredViewAsType(source, R.id.refreshLayout_mine, "field 'refreshLayoutMine'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onViewClicked'");
    target.tvIncome = Utils.castView(view, R.id.tv_income, "field 'tvIncome'", TextView.class);
    viewTvIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewRedDot is looked up without a type check because the fragment field is a plain View.
    target.viewRedDot = Utils.findRequiredView(source, R.id.view_red_dot, "field 'viewRedDot'");
    target.tvMineTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_title, "field 'tvMineTitle'", TextView.class);
    // From here on the views only get a listener and nothing is stored in the fragment, so these
    // binding fields are the only references kept for unbind.
    view = Utils.findRequiredView(source, R.id.income_ll, "method 'onViewClicked'");
    viewIncomeLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank, "method 'onViewClicked'");
    viewTvBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl, "method 'onViewClicked'");
    viewSettingRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_ll, "method 'onViewClicked'");
    viewMyOrderLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "method 'onViewClicked'");
    viewIvQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_of_patient_count_ll, "method 'onViewClicked'");
    viewTvNumOfPatientCountLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_work_top_ll, "method 'onViewClicked'");
    viewFragmentWorkTopLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_renwu, "method 'onViewClicked'");
    viewTvRenwu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_work_info_ll, "method 'onViewClicked'");
    viewFragmentWorkInfoLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advice_rl, "method 'onViewClicked'");
    viewAdviceRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and nulled first so that a second call throws instead of touching the
    // fragment again. Every fragment field assigned in the constructor is then cleared, so the
    // fragment holds no views from this tree afterwards.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMine = null;
    target.rvTool = null;
    target.stDoctorMine = null;
    target.tvNumOfInquiryOrder = null;
    target.tvBankUnbound = null;
    target.ivCaptcha = null;
    target.patientEvaluateCountTv = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvTitle = null;
    target.tvHospital = null;
    target.tvVerify = null;
    target.verifySuccess = null;
    target.refreshLayoutMine = null;
    target.tvIncome = null;
    target.viewRedDot = null;
    target.tvMineTitle = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the fragment as target; a view still reachable elsewhere then no longer calls into it.
    viewIvCaptcha.setOnClickListener(null);
    viewIvCaptcha = null;
    viewTvIncome.setOnClickListener(null);
    viewTvIncome = null;
    viewIncomeLl.setOnClickListener(null);
    viewIncomeLl = null;
    viewTvBank.setOnClickListener(null);
    viewTvBank = null;
    viewSettingRl.setOnClickListener(null);
    viewSettingRl = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
    viewMyOrderLl.setOnClickListener(null);
    viewMyOrderLl = null;
    viewIvQrCode.setOnClickListener(null);
    viewIvQrCode = null;
    viewTvNumOfPatientCountLl.setOnClickListener(null);
    viewTvNumOfPatientCountLl = null;
    viewFragmentWorkTopLl.setOnClickListener(null);
    viewFragmentWorkTopLl = null;
    viewTvRenwu.setOnClickListener(null);
    viewTvRenwu = null;
    viewFragmentWorkInfoLl.setOnClickListener(null);
    viewFragmentWorkInfoLl = null;
    viewAdviceRl.setOnClickListener(null);
    viewAdviceRl = null;
  }
}
