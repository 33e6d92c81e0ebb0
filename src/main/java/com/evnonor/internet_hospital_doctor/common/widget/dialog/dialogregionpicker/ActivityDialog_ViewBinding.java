/*
 * Connects an ActivityDialog to its inflated view. The constructor finds iv_content and iv_close
 * in the source view and stores iv_content in the dialog's ivContent field. It sends clicks on
 * both views to onDialogViewClick through debouncing listeners. unbind reverses all of this and
 * may run only once per binding.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog.dialogregionpicker;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class ActivityDialog_ViewBinding implements Unbinder {
  private ActivityDialog target;

  private View view7f09033f;

  private View view7f09033d;

  public ActivityDialog_ViewBinding(ActivityDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_content, "field 'ivContent' and method 'onDialogViewClick'");
    target.ivContent = Utils.castView(view, R.id.iv_content, "field 'ivContent'", ImageView.class);
    view7f09033f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDialogViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onDialogViewClick'");
    view7f09033d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDialogViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityDialog target = this.target;
    // A second unbind stops here rather than touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContent = null;

    // Removing the listeners drops their reference to the dialog through target.
    view7f09033f.setOnClickListener(null);
    view7f09033f = null;
    view7f09033d.setOnClickListener(null);
    view7f09033d = null;
  }
}
