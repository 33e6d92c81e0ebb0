/*
 * Binds AuthenticationRefuseActivity. The title and reason texts become fields of the activity.
 * The back image and the retry button are looked up only to attach listeners that forward the
 * tapped view to onViewClicked(View). unbind clears both fields and both listeners, and may run
 * only once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class AuthenticationRefuseActivity_ViewBinding implements Unbinder {
  private AuthenticationRefuseActivity target;

  /**
   * Held only so unbind can detach the back image's listener.
   */
  private View viewIvBack;

  /**
   * Held only so unbind can detach the retry button's listener.
   */
  private View viewBtnRetry;

  @UiThread
  public AuthenticationRefuseActivity_ViewBinding(AuthenticationRefuseActivity target) {
    // Must be called on the main thread after setContentView, since the lookups search the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationRefuseActivity_ViewBinding(final AuthenticationRefuseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // Because both clickable views call the same onViewClicked, the handler must branch on the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
    viewBtnRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationRefuseActivity target = this.target;
    // A repeated unbind fails here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvReason = null;

    // Detaching the listeners stops the views from referencing the activity through them.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
  }
}
