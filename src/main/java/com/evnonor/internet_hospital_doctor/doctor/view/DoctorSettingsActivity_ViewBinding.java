/*
 * Binds the settings activity's layout to its fields and click handler for ButterKnife. The
 * constructor looks up every required view under the given root, assigns the ones the activity
 * declares as fields, and gives each clickable view a debouncing listener that forwards to
 * onViewClicked. Each clickable view is also kept in a field of its own so unbind can detach its
 * listener later. unbind is the counterpart: it may run once per binding and clears both the
 * activity's view fields and all the listeners.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.R;

public class DoctorSettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind call is
   * detected.
   */
  private DoctorSettingsActivity target;

  private View view7f090336;

  private View view7f090705;

  private View view7f0906d7;

  private View view7f0906d3;

  private View view7f0908a9;

  private View view7f090404;

  private View view7f0905dc;

  private View view7f0905ef;

  private View view7f0906fc;

  private View view7f0908c7;

  private View view7f090862;

  private View view7f0906d5;

  private View view7f0903ca;

  private View view7f090972;

  private View view7f0903ef;

  private View view7f0905f2;

  private View view7f0905dd;

  private View view7f0905f1;

  /**
   * Uses the window's decor view as root, so lookups cover the whole activity content. It must run
   * after setContentView, or the required views will not be found.
   */
  public DoctorSettingsActivity_ViewBinding(DoctorSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups fail fast. findRequiredView throws, naming the description string, when an id is
   * missing from the layout, so the layout and the activity's annotations must stay in sync.
   */
  public DoctorSettingsActivity_ViewBinding(final DoctorSettingsActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast to the field's type,
    // stored for unbind, then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090336 = view;
    // ButterKnife's DebouncingOnClickListener suppresses further clicks until its posted re-enable
    // runs. A rapid double tap therefore reaches onViewClicked once, before the activity's own
    // double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are typed lookups with no listener and no view field, so unbind only
    // nulls their activity field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.st_user_info, "field 'stUserInfo' and method 'onViewClicked'");
    target.stUserInfo = Utils.castView(view, R.id.st_user_info, "field 'stUserInfo'", SuperTextView.class);
    view7f090705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_change_pwd, "field 'stChangePwd' and method 'onViewClicked'");
    target.stChangePwd = Utils.castView(view, R.id.st_change_pwd, "field 'stChangePwd'", SuperTextView.class);
    view7f0906d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_ca_verify, "field 'stCAVerify' and method 'onViewClicked'");
    target.stCAVerify = Utils.castView(view, R.id.st_ca_verify, "field 'stCAVerify'", SuperTextView.class);
    view7f0906d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    view7f0908a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // An untyped lookup is enough here, since the target field is a plain View.
    target.redDot = Utils.findRequiredView(source, R.id.view_red_dot, "field 'redDot'");
    target.st_agree_report = Utils.findRequiredViewAsType(source, R.id.st_agree_report, "field 'st_agree_report'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_proxy, "field 'proxyLl' and method 'onViewClicked'");
    target.proxyLl = Utils.castView(view, R.id.ll_proxy, "field 'proxyLl'", LinearLayout.class);
    view7f090404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    // Click-only views from here on get no activity field, just a listener and a view field kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.rl_people_info, "method 'onViewClicked'");
    view7f0905dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sdk_info, "method 'onViewClicked'");
    view7f0905ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_safety_account, "method 'onViewClicked'");
    view7f0906fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_privacy, "method 'onViewClicked'");
    view7f0908c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract, "method 'onViewClicked'");
    view7f090862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_cancel_account, "method 'onViewClicked'");
    view7f0906d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    view7f0903ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    view7f090972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_law, "method 'onViewClicked'");
    view7f0903ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_secret_ll, "method 'onViewClicked'");
    view7f0905f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_per_ll, "method 'onViewClicked'");
    view7f0905dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_secret_detail_ll, "method 'onViewClicked'");
    view7f0905f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorSettingsActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above catches every later call.
    this.target = null;

    // Nulling the activity's fields drops its references to views of a layout that is going away.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.stUserInfo = null;
    target.stChangePwd = null;
    target.stCAVerify = null;
    target.tvExit = null;
    target.redDot = null;
    target.st_agree_report = null;
    target.proxyLl = null;
    target.tvVersionName = null;

    // Removing each listener breaks the chain from view to listener to activity, since every
    // listener captures target.
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
    view7f090705.setOnClickListener(null);
    view7f090705 = null;
    view7f0906d7.setOnClickListener(null);
    view7f0906d7 = null;
    view7f0906d3.setOnClickListener(null);
    view7f0906d3 = null;
    view7f0908a9.setOnClickListener(null);
    view7f0908a9 = null;
    view7f090404.setOnClickListener(null);
    view7f090404 = null;
    view7f0905dc.setOnClickListener(null);
    view7f0905dc = null;
    view7f0905ef.setOnClickListener(null);
    view7f0905ef = null;
    view7f0906fc.setOnClickListener(null);
    view7f0906fc = null;
    view7f0908c7.setOnClickListener(null);
    view7f0908c7 = null;
    view7f090862.setOnClickListener(null);
    view7f090862 = null;
    view7f0906d5.setOnClickListener(null);
    view7f0906d5 = null;
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f090972.setOnClickListener(null);
    view7f090972 = null;
    view7f0903ef.setOnClickListener(null);
    view7f0903ef = null;
    view7f0905f2.setOnClickListener(null);
    view7f0905f2 = null;
    view7f0905dd.setOnClickListener(null);
    view7f0905dd = null;
    view7f0905f1.setOnClickListener(null);
    view7f0905f1 = null;
  }
}
