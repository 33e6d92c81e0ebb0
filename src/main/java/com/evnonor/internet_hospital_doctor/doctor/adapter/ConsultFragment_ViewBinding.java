/*
 * Connects ConsultFragment to its inflated layout. The constructor finds the web view and error
 * frame by id, assigns them to the fragment's fields, and gives the retry button a debounced click
 * listener that forwards to the fragment's onClick. unbind undoes this by clearing those fields
 * and the listener.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.MyX5WebView;

public class ConsultFragment_ViewBinding implements Unbinder {
  private ConsultFragment target;

  private View view7f090b7c;

  public ConsultFragment_ViewBinding(final ConsultFragment target, View source) {
    this.target = target;

    View view;
    target.myX5WebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'myX5WebView'", MyX5WebView.class);
    target.flErrPage = Utils.findRequiredViewAsType(source, R.id.fl_err_page, "field 'flErrPage'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onClick'");
    view7f090b7c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultFragment target = this.target;
    // The target reference is nulled on the first call, so a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myX5WebView = null;
    target.flErrPage = null;

    view7f090b7c.setOnClickListener(null);
    view7f090b7c = null;
  }
}
