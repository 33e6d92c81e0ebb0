/*
 * Binds the title text and WebView of NativeWebViewActivity and hooks the back image to
 * onViewClicked through a debouncing listener. unbind clears both fields, removes the listener,
 * and throws on a second call.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class NativeWebViewActivity_ViewBinding implements Unbinder {
  private NativeWebViewActivity target;

  private View view7f09005f;

  public NativeWebViewActivity_ViewBinding(NativeWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NativeWebViewActivity_ViewBinding(final NativeWebViewActivity target, View source) {
    this.target = target;

    View view;
    // The field is titleTv but the id is tv_title, the same id the other screens here bind as
    // their title.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // iv_back gets no activity field; only view7f09005f holds it, so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NativeWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.webView = null;

    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
  }
}
