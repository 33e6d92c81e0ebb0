/*
 * Connects MineNoLoginFragment's @BindView fields and its onViewClicked handler to the views of
 * the inflated layout, and later undoes that link. The constructor looks up each required view,
 * assigns eight fields on the fragment, and attaches a debouncing click listener to fifteen views,
 * each of which calls target.onViewClicked. Each clickable view is kept in its own field so that
 * unbind can remove its listener. unbind may run only once, and after it the fragment's view
 * fields are null.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

public class MineNoLoginFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value here is how a second unbind
   * call is detected.
   */
  private MineNoLoginFragment target;

  /**
   * Each of these fields holds one view that received a click listener, kept only so that unbind
   * can remove that listener again.
   */
  private View view7f0800f8;

  private View view7f08004b;

  private View view7f0802d3;

  private View view7f080126;

  private View view7f080270;

  private View view7f080069;

  private View view7f08023b;

  private View view7f08010d;

  private View view7f080336;

  private View view7f080119;

  private View view7f080081;

  private View view7f080045;

  private View view7f080064;

  private View view7f0800ea;

  private View view7f080398;

  public MineNoLoginFragment_ViewBinding(final MineNoLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description if the id is missing from
    // the layout or the view has another type. A layout change therefore fails here instead of
    // leaving a null field.
    target.refreshLayoutMine = Utils.findRequiredViewAsType(source, R.id.refreshLayout_mine, "field 'refreshLayoutMine'", SmartRefreshLayout.class);
    target.stDoctorMine = Utils.findRequiredViewAsType(source, R.id.st_doctor_mine, "field 'stDoctorMine'", StateLayout.class);
    target.rvMine = Utils.findRequiredViewAsType(source, R.id.rv_mine, "field 'rvMine'", RecyclerView.class);
    target.rvTool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rvTool'", RecyclerView.class);
    // iv_captcha is both a bound field and a click target, so the view is found once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_captcha, "field 'ivCaptcha' and method 'onViewClicked'");
    target.ivCaptcha = Utils.castView(view, R.id.iv_captcha, "field 'ivCaptcha'", ImageView.class);
    view7f0800f8 = view;
    // DebouncingOnClickListener ignores a repeat click until it re-enables, and otherwise forwards
    // the clicked view to onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineRightLl = Utils.findRequiredViewAsType(source, R.id.mine_head_right, "field 'mineRightLl'", LinearLayout.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'headView'", ImageView.class);
    // The sign-in prompt is also a field and a click target, bound the same way as iv_captcha.
    view = Utils.findRequiredView(source, R.id.mine_head_right_no_login, "field 'noLoginTv' and method 'onViewClicked'");
    target.noLoginTv = Utils.castView(view, R.id.mine_head_right_no_login, "field 'noLoginTv'", TextView.class);
    view7f08004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click targets only: findRequiredView still throws if an id is
    // absent, but nothing is stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_hospital, "method 'onViewClicked'");
    view7f0802d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_renwu, "method 'onViewClicked'");
    view7f080126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_ll, "method 'onViewClicked'");
    view7f080270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.income_ll, "method 'onViewClicked'");
    view7f080069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank, "method 'onViewClicked'");
    view7f08023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    view7f08010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "method 'onViewClicked'");
    view7f080336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income, "method 'onViewClicked'");
    view7f080119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_of_patient_count_ll, "method 'onViewClicked'");
    view7f080081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_work_info_ll, "method 'onViewClicked'");
    view7f080045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl, "method 'onViewClicked'");
    view7f080064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advice_rl, "method 'onViewClicked'");
    view7f0800ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_info_rl, "method 'onViewClicked'");
    view7f080398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying and nulling target before anything else means a second call sees null and throws
    // instead of clearing twice.
    MineNoLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's eight view fields drops its references to the destroyed view
    // hierarchy.
    target.refreshLayoutMine = null;
    target.stDoctorMine = null;
    target.rvMine = null;
    target.rvTool = null;
    target.ivCaptcha = null;
    target.mineRightLl = null;
    target.headView = null;
    target.noLoginTv = null;

    // Each listener is removed before its field is nulled, so none of these views keeps a listener
    // that calls back into the fragment.
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
    view7f08004b.setOnClickListener(null);
    view7f08004b = null;
    view7f0802d3.setOnClickListener(null);
    view7f0802d3 = null;
    view7f080126.setOnClickListener(null);
    view7f080126 = null;
    view7f080270.setOnClickListener(null);
    view7f080270 = null;
    view7f080069.setOnClickListener(null);
    view7f080069 = null;
    view7f08023b.setOnClickListener(null);
    view7f08023b = null;
    view7f08010d.setOnClickListener(null);
    view7f08010d = null;
    view7f080336.setOnClickListener(null);
    view7f080336 = null;
    view7f080119.setOnClickListener(null);
    view7f080119 = null;
    view7f080081.setOnClickListener(null);
    view7f080081 = null;
    view7f080045.setOnClickListener(null);
    view7f080045 = null;
    view7f080064.setOnClickListener(null);
    view7f080064 = null;
    view7f0800ea.setOnClickListener(null);
    view7f0800ea = null;
    view7f080398.setOnClickListener(null);
    view7f080398 = null;
  }
}
