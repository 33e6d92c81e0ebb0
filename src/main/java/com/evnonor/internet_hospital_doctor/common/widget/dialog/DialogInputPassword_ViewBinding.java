/*
 * Connects a DialogInputPassword to its views with ButterKnife. The constructor finds the password
 * field and the close icon, and sends close taps through a debouncing listener to onViewClick;
 * unbind clears both again.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.PasswordView;

public class DialogInputPassword_ViewBinding implements Unbinder {
  private DialogInputPassword target;

  private View viewIvClose;

  public DialogInputPassword_ViewBinding(final DialogInputPassword target, View source) {
    this.target = target;

    View view;
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'passwordView'", PasswordView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DialogInputPassword target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordView = null;

    // Removing the listener drops the click handler's reference to target that the view would
    // otherwise keep.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
