package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.MyX5WebView;

/**
 * Butter Knife binding: views and the retry listener are wired in the constructor and cleared in
 * unbind.
 */
public class ConsultFragment_ViewBinding implements Unbinder {
  private ConsultFragment target;

  private View viewBtnRetry;

  public ConsultFragment_ViewBinding(final ConsultFragment target, View source) {
    this.target = target;

    View view;
    target.myX5WebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'myX5WebView'", MyX5WebView.class);
    target.flErrPage = Utils.findRequiredViewAsType(source, R.id.fl_err_page, "field 'flErrPage'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onClick'");
    viewBtnRetry = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers a single onReTry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultFragment target = this.target;
    // Unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myX5WebView = null;
    target.flErrPage = null;

    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
  }
}
