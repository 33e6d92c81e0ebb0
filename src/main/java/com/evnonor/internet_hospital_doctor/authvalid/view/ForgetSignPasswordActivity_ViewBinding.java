/*
 * Wires the layout views into ForgetSignPasswordActivity's fields and routes three clicks to its
 * onViewClicked. The constructor finds each view by id and fails if one is missing. It attaches a
 * debouncing listener to the back, confirm and send-code views. unbind nulls the fields, detaches
 * the listeners and may be called only once.
 */
package com.evnonor.internet_hospital_doctor.authvalid.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class ForgetSignPasswordActivity_ViewBinding implements Unbinder {
  private ForgetSignPasswordActivity target;

  private View tvGetCodeView;

  private View ivBackView;

  private View tvConfirmView;

  public ForgetSignPasswordActivity_ViewBinding(ForgetSignPasswordActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetSignPasswordActivity_ViewBinding(final ForgetSignPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtCardNo = Utils.findRequiredViewAsType(source, R.id.edt_card_no, "field 'edtCardNo'", EditText.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    // tv_get_sms_code is both a bound field and a click target, so it is looked up once, cast into
    // the field and kept for later unbinding.
    view = Utils.findRequiredView(source, R.id.tv_get_sms_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_sms_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while a previous one is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'edtSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetSignPasswordActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtCardNo = null;
    target.tvPhoneNum = null;
    target.tvGetCode = null;
    target.edtSmsCode = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
