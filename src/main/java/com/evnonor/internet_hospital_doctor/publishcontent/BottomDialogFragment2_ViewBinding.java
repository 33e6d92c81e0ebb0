/*
 * Binds the four views of BottomDialogFragment2's sheet to fields: the root, save, exit and
 * cancel. A tap on any of them, the root included, goes to the single onViewClicked handler, which
 * tells them apart by view id. Each view is found once and serves both as its field and as its
 * listener host. unbind nulls the four fields, then detaches the four listeners, and throws
 * IllegalStateException if called again.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class BottomDialogFragment2_ViewBinding implements Unbinder {
  private BottomDialogFragment2 target;

  /**
   * These references mirror the target's fields so the listeners can still be removed after those
   * fields are nulled.
   */
  private View viewRlRoot;

  private View viewTvSave;

  private View viewTvExit;

  private View viewTvCancel;

  @UiThread
  public BottomDialogFragment2_ViewBinding(final BottomDialogFragment2 target, View source) {
    this.target = target;

    View view;
    // The root layout is clickable too, so a tap on its area that no clickable child takes also
    // reaches onViewClicked. Only the view id separates it from the buttons.
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'onViewClicked'");
    target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    viewRlRoot = view;
    // All four listeners share the debounce flag. Tapping save and then exit before the main
    // thread runs the posted reset delivers only save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    viewTvExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Captures and nulls the target first, so a repeat call fails at the check.
    BottomDialogFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.tvSave = null;
    target.tvExit = null;
    target.tvCancel = null;

    // Each listener reference was set in the constructor and is non-null on the first unbind.
    viewRlRoot.setOnClickListener(null);
    viewRlRoot = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvExit.setOnClickListener(null);
    viewTvExit = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
