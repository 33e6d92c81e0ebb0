/*
 * Binds ModifySignPassActivity with ButterKnife: the constructor looks up four required views by
 * id into the activity's fields and routes debounced back-button clicks to onViewClicked. unbind
 * nulls those fields and detaches the click listener; it may run only once.
 */
package com.evnonor.internet_hospital_doctor.authvalid.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.PasswordView;

public class ModifySignPassActivity_ViewBinding implements Unbinder {
  private ModifySignPassActivity target;

  private View viewIvBack;

  @UiThread
  public ModifySignPassActivity_ViewBinding(ModifySignPassActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifySignPassActivity_ViewBinding(final ModifySignPassActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here with an exception that names the field.
    target.tvErrInfo = Utils.findRequiredViewAsType(source, R.id.tv_err_info, "field 'tvErrInfo'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'passwordView'", PasswordView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept only so unbind can remove the click listener from the same view.
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifySignPassActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvErrInfo = null;
    target.tvAction = null;
    target.tvTip = null;
    target.passwordView = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
