/*
 * Binds the registration screen's title, back button, phone, code and two password inputs and its
 * agreement checkbox to the activity. It routes clicks on six views to the activity's
 * onClick(View) through debounced listeners. A missing or mistyped id fails at construction with
 * an exception naming the field. unbind() reverses this: it nulls the activity's fields and
 * removes each listener, and it throws if called again.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class RegisterAboutActivity_ViewBinding implements Unbinder {
  private RegisterAboutActivity target;

  private View viewIvBack;

  private View viewTvGetCode;

  private View viewTvAgreement;

  private View viewIvIconDeletePhone;

  private View viewStLogin;

  private View viewTvPrivacy;

  /**
   * Looks views up from the window's decor view, so the activity's layout must be set before this
   * runs.
   */
  @UiThread
  public RegisterAboutActivity_ViewBinding(RegisterAboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAboutActivity_ViewBinding(final RegisterAboutActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Debounced: a rapid second tap, on this or any other debounced view, is dropped until the
    // main thread has run the re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick must dispatch on the view's id, since the back, get-code, agreement,
        // delete-phone, login and privacy clicks all end here.
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdSecond = Utils.findRequiredViewAsType(source, R.id.et_pwd_second, "field 'etPwdSecond'", EditText.class);
    // Unlike on the login screen, the agreement checkbox here is only bound as a field; this
    // binder makes it no click source.
    target.cbCheckAgree = Utils.findRequiredViewAsType(source, R.id.cb_check_agree, "field 'cbCheckAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_icon_delete_phone, st_login and tv_privacy get listeners but no activity field; the
    // binder's own fields are the only handles kept for unbind().
    view = Utils.findRequiredView(source, R.id.iv_icon_delete_phone, "method 'onClick'");
    viewIvIconDeletePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_login, "method 'onClick'");
    viewStLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterAboutActivity target = this.target;
    // Calling unbind() twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's bound fields become null, so any later access from the activity fails with a
    // NullPointerException.
    target.tvTitle = null;
    target.ivBack = null;
    target.etPhone = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.etPwd = null;
    target.etPwdSecond = null;
    target.cbCheckAgree = null;
    target.tvAgreement = null;

    // Removing each listener drops the listener's captured reference to the activity, so the views
    // no longer keep it reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewIvIconDeletePhone.setOnClickListener(null);
    viewIvIconDeletePhone = null;
    viewStLogin.setOnClickListener(null);
    viewStLogin = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
  }
}
