/*
 * Assigns QualificationNotCompleteDialog's six view fields from an inflated view tree and sends
 * clicks on both buttons to its onDialogViewClick through debouncing listeners. Each lookup is by
 * id and throws if the view is absent or of another type, so the layout must contain all six ids.
 * unbind, allowed once, clears those fields and then detaches both listeners using the button
 * views kept here.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class QualificationNotCompleteDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, after which a later unbind throws IllegalStateException.
   */
  private QualificationNotCompleteDialog target;

  private View view7f090116;

  private View view7f090112;

  public QualificationNotCompleteDialog_ViewBinding(final QualificationNotCompleteDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // One lookup serves both the field cast and the click listener, so the same view gets both.
    view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btnPositive' and method 'onDialogViewClick'");
    target.btnPositive = Utils.castView(view, R.id.btn_positive, "field 'btnPositive'", Button.class);
    view7f090116 = view;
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
    target.ctlBg = Utils.findRequiredViewAsType(source, R.id.ctl_bg, "field 'ctlBg'", LinearLayout.class);
    // The two status image ids map to the qualification and signature image fields in that order,
    // and initImageStatus relies on this pairing.
    target.ivQualificationStatus = Utils.findRequiredViewAsType(source, R.id.status_qualification_image1, "field 'ivQualificationStatus'", ImageView.class);
    target.ivSignatureStatus = Utils.findRequiredViewAsType(source, R.id.status_qualification_image2, "field 'ivSignatureStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    QualificationNotCompleteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btnPositive = null;
    target.btnNegative = null;
    target.ctlBg = null;
    target.ivQualificationStatus = null;
    target.ivSignatureStatus = null;

    // Clearing the listeners breaks the views' links to the dialog through the anonymous
    // listeners.
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
  }
}
