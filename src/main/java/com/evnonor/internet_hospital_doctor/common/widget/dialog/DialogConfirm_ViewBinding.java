/*
 * Connects DialogConfirm's view fields to the views under a given root and routes clicks on both
 * buttons to onDialogViewClick. The constructor looks up every view and throws if one is missing
 * or of the wrong type. It keeps the two clickable views so that unbind() can later drop their
 * listeners and clear the target's fields.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class DialogConfirm_ViewBinding implements Unbinder {
  private DialogConfirm target;

  private View view7f090116;

  private View view7f090112;

  /**
   * The listeners capture target, so clicks reach the dialog until unbind() runs;
   * DebouncingOnClickListener drops rapid repeated clicks.
   */
  public DialogConfirm_ViewBinding(DialogConfirm target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btnPositive' and method 'onDialogViewClick'");
    target.btnPositive = Utils.castView(view, R.id.btn_positive, "field 'btnPositive'", Button.class);
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDialogViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_negative, "field 'btnNegative' and method 'onDialogViewClick'");
    target.btnNegative = Utils.castView(view, R.id.btn_negative, "field 'btnNegative'", Button.class);
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDialogViewClick(v);
      }
    });
    target.ctlBg = Utils.findRequiredViewAsType(source, R.id.ctl_bg, "field 'ctlBg'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DialogConfirm target = this.target;
    // A second unbind finds target null and throws, so each binding may be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnPositive = null;
    target.btnNegative = null;
    target.ctlBg = null;

    // Removing the listeners ends the views' hold on the dialog through the click lambdas.
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
  }
}
