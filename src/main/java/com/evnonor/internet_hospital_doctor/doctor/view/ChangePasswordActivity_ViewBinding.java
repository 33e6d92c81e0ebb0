/*
 * Connects a ChangePasswordActivity to the views of its layout. The two-argument constructor looks
 * up each view by id, stores the typed ones in the activity's fields, and routes clicks on six
 * views to the activity's single onClick(View). unbind() reverses all of this. The one-argument
 * constructor searches the activity window's decor view, so the activity's layout must already be
 * set or every required lookup throws. unbind() may run only once, and afterwards the activity's
 * bound fields are null.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.clearableedittext.ClearableEditText;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind() runs; a null here is how a repeated unbind() is detected.
   */
  private ChangePasswordActivity target;

  /**
   * Each of the six View fields keeps one clicked view so that unbind() can remove the listener it
   * was given. Each listener captures target, so a listener left attached keeps the activity
   * reachable from that view.
   */
  private View viewTvGetCode;

  private View viewIvCaptchaChange;

  private View viewIvBack;

  private View viewIvIconDeletePhone;

  private View viewStChange;

  private View viewIvCaptcha;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException if the id is missing from source or the
    // view has another type, and the message quotes the field or method text. A layout mismatch
    // therefore fails at bind time rather than showing up later as a null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", ClearableEditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.edtMsg = Utils.findRequiredViewAsType(source, R.id.edt_msg, "field 'edtMsg'", EditText.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener refer to the same view object.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    // ButterKnife's debouncing listener ignores further clicks, on this or any other debounced
    // view, until a reset it posts to the main thread has run. A quick double tap therefore
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_captcha_change, "field 'ivCaptchaChange' and method 'onClick'");
    target.ivCaptchaChange = Utils.castView(view, R.id.iv_captcha_change, "field 'ivCaptchaChange'", ImageView.class);
    viewIvCaptchaChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back, delete-phone, st_change and iv_captcha have no field in the activity, so only their
    // views are kept. Every click passes the tapped view, and onClick can tell all six sources
    // apart only by that view's id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon_delete_phone, "method 'onClick'");
    viewIvIconDeletePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_change, "method 'onClick'");
    viewStChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_captcha, "method 'onClick'");
    viewIvCaptcha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // this.target is cleared before anything else, so a second call fails here instead of touching
    // views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtPhone = null;
    target.edtPwd = null;
    target.edtMsg = null;
    target.tvGetCode = null;
    target.ivCaptchaChange = null;

    // Removing each listener before dropping the reference breaks the view-to-listener-to-activity
    // chain, even if the views outlive the activity.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewIvCaptchaChange.setOnClickListener(null);
    viewIvCaptchaChange = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvIconDeletePhone.setOnClickListener(null);
    viewIvIconDeletePhone = null;
    viewStChange.setOnClickListener(null);
    viewStChange = null;
    viewIvCaptcha.setOnClickListener(null);
    viewIvCaptcha = null;
  }
}
