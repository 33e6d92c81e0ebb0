/*
 * Connects a SpannableStringDialogConfirm to its inflated layout. The constructor looks up each
 * required view by id and stores it in the dialog's fields. It also sends clicks on both buttons
 * through debounced listeners to the dialog's onDialogViewClick. unbind undoes all of this, and it
 * may run only once per binding.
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

public class SpannableStringDialogConfirm_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SpannableStringDialogConfirm target;

  /**
   * Holds the raw button view so unbind can later detach its click listener.
   */
  private View btnPositiveView;

  private View btnNegativeView;

  public SpannableStringDialogConfirm_ViewBinding(SpannableStringDialogConfirm target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // The description string only appears in the exception that Butter Knife throws when the id is
    // missing from the layout, so a layout without this id fails right here.
    view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btnPositive' and method 'onDialogViewClick'");
    target.btnPositive = Utils.castView(view, R.id.btn_positive, "field 'btnPositive'", Button.class);
    btnPositiveView = view;
    // The debouncing listener drops a click that comes too soon after another, so a quick double
    // tap calls onDialogViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDialogViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_negative, "field 'btnNegative' and method 'onDialogViewClick'");
    target.btnNegative = Utils.castView(view, R.id.btn_negative, "field 'btnNegative'", Button.class);
    btnNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDialogViewClick(clicked);
      }
    });
    target.ctlBg = Utils.findRequiredViewAsType(source, R.id.ctl_bg, "field 'ctlBg'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SpannableStringDialogConfirm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later call hits the exception above
    // instead of touching null views.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnPositive = null;
    target.btnNegative = null;
    target.ctlBg = null;

    // Listeners are removed so the views no longer hold a reference back to the dialog.
    btnPositiveView.setOnClickListener(null);
    btnPositiveView = null;
    btnNegativeView.setOnClickListener(null);
    btnNegativeView = null;
  }
}
