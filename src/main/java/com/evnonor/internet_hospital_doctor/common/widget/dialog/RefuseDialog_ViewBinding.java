/*
 * Binds RefuseDialog's two buttons and reason input from an inflated view tree and routes button
 * clicks through debouncing listeners to onDialogViewClick. Every id is required, so a layout
 * missing any of them fails binding. unbind, allowed once, nulls the three fields and then removes
 * both listeners using the button views kept here.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class RefuseDialog_ViewBinding implements Unbinder {
  private RefuseDialog target;

  /**
   * Kept only so unbind can remove this button's listener.
   */
  private View view7f090116;

  private View view7f090112;

  public RefuseDialog_ViewBinding(final RefuseDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btnPositive' and method 'onDialogViewClick'");
    target.btnPositive = Utils.castView(view, R.id.btn_positive, "field 'btnPositive'", Button.class);
    view7f090116 = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap does not reach onDialogViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDialogViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_negative, "field 'btnNegative' and method 'onDialogViewClick'");
    target.btnNegative = Utils.castView(view, R.id.btn_negative, "field 'btnNegative'", Button.class);
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDialogViewClick(clicked);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.edt_refuse_case, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    RefuseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPositive = null;
    target.btnNegative = null;
    target.editText = null;

    view7f090116.setOnClickListener(null);
    view7f090116 = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
  }
}
