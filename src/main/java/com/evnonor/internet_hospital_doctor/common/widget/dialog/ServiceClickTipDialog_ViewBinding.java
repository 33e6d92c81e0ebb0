/*
 * Connects ServiceClickTipDialog's confirm view to its field and to onDialogViewClick through a
 * debouncing click listener, and undoes both in unbind. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class ServiceClickTipDialog_ViewBinding implements Unbinder {
  private ServiceClickTipDialog target;

  private View confirmClickView;

  public ServiceClickTipDialog_ViewBinding(final ServiceClickTipDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.fragment_service_not_complete_confirm, "field 'confirm' and method 'onDialogViewClick'");
    target.confirm = Utils.castView(view, R.id.fragment_service_not_complete_confirm, "field 'confirm'", TextView.class);
    confirmClickView = view;
    // Extra clicks are dropped until the main thread has handled the first, so a double tap cannot
    // dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceClickTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm = null;

    // Removing the listener releases its hold on the dialog fragment.
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
