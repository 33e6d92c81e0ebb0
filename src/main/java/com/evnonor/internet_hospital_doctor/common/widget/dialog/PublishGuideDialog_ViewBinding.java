/*
 * Binds PublishGuideDialog's guide text field and routes taps on the update view to its
 * onDialogViewClick through a debouncing listener. The update view is held only here, so that
 * unbind, which may be called once, can detach its listener and drop the reference after clearing
 * tvGuide.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class PublishGuideDialog_ViewBinding implements Unbinder {
  private PublishGuideDialog target;

  private View view7f090a00;

  public PublishGuideDialog_ViewBinding(final PublishGuideDialog target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if source has no view with this id or the view is not a TextView.
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onDialogViewClick'");
    view7f090a00 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDialogViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PublishGuideDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGuide = null;

    view7f090a00.setOnClickListener(null);
    view7f090a00 = null;
  }
}
