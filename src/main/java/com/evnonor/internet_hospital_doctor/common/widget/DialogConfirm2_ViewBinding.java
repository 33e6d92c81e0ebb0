/*
 * Butterknife binding for DialogConfirm2: the constructor looks up three views in the inflated
 * layout, assigns them to the dialog's fields and routes negative-button clicks to
 * onDialogViewClick, and unbind reverses all of it.
 */
package com.evnonor.internet_hospital_doctor.common.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class DialogConfirm2_ViewBinding implements Unbinder {
  private DialogConfirm2 target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view7f090112;

  public DialogConfirm2_ViewBinding(final DialogConfirm2 target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_negative, "field 'btnNegative' and method 'onDialogViewClick'");
    target.btnNegative = Utils.castView(view, R.id.btn_negative, "field 'btnNegative'", Button.class);
    view7f090112 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDialogViewClick(v);
      }
    });
    target.ctlBg = Utils.findRequiredViewAsType(source, R.id.ctl_bg, "field 'ctlBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogConfirm2 target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btnNegative = null;
    target.ctlBg = null;

    // Removing the listener drops the anonymous listener's reference to the dialog.
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
  }
}
