/*
 * Extends the base web-view activity's binding with click routing for the back, refuse and accept
 * views of PublishStatementActivity. The superclass constructor runs first and binds the inherited
 * fields. This class then sends all three clicks to the activity's onClick, which switches on view
 * id. unbind detaches these listeners before handing over to the superclass.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.global.X5WebViewActivity_ViewBinding;

public class PublishStatementActivity_ViewBinding extends X5WebViewActivity_ViewBinding {
  /**
   * Kept only to detect a repeated unbind; the activity's fields are bound by the superclass.
   */
  private PublishStatementActivity target;

  private View ivBackView;

  private View btnRefuseView;

  private View btnAcceptView;

  @UiThread
  public PublishStatementActivity_ViewBinding(PublishStatementActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishStatementActivity_ViewBinding(final PublishStatementActivity target, View source) {
    // Must come first as a Java constructor call; it binds the fields inherited from
    // X5WebViewActivity from the same root.
    super(target, source);

    this.target = target;

    View view;
    // If the base binding also set a click listener on iv_back, this call replaces it, since a
    // view holds only one click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "method 'onClick'");
    btnRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_accept, "method 'onClick'");
    btnAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The first call clears this subclass's target; a repeated call throws here before touching
    // any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnRefuseView.setOnClickListener(null);
    btnRefuseView = null;
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;

    // Called last, so the superclass clears its own fields and listeners after this class's
    // listeners are gone; @CallSuper requires subclasses to keep this chain.
    super.unbind();
  }
}
