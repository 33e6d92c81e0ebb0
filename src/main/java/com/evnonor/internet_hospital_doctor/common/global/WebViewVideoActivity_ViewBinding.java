/*
 * Connects a WebViewVideoActivity to its layout: six views are found by id and stored in the
 * activity, and the back and retry views forward clicks to its onClick. Unlike the other web
 * screens, the retry button is bound only for its click and has no field. As a result unbind nulls
 * six fields and detaches two listeners.
 */
package com.evnonor.internet_hospital_doctor.common.global;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class WebViewVideoActivity_ViewBinding implements Unbinder {
  private WebViewVideoActivity target;

  private View viewIvBack;

  private View viewBtnRetry;

  @UiThread
  public WebViewVideoActivity_ViewBinding(WebViewVideoActivity target) {
    // The one-argument form searches the activity's full window for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewVideoActivity_ViewBinding(final WebViewVideoActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.flErrPage = Utils.findRequiredViewAsType(source, R.id.fl_err_page, "field 'flErrPage'", FrameLayout.class);
    // Only the click is bound here, so R.id.btn_retry must exist but may be any view type.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onClick'");
    viewBtnRetry = view;
    // The debouncing listener lets only one click through until the current click has been
    // handled.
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
    WebViewVideoActivity target = this.target;
    // Nulling target before the fields means a second call throws instead of running the teardown
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvTitle = null;
    target.toolBar = null;
    target.ivBack = null;
    target.tvHeadRightText = null;
    target.flErrPage = null;

    // The retry listener is dropped through viewBtnRetry, the only reference this binding keeps to
    // that button.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
  }
}
