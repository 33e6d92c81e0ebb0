/*
 * Connects ServerChangeDialogPicker to its inflated view. The constructor looks up each required
 * view, stores it in the target's fields, and attaches click listeners that all forward to the
 * target's onDialogViewClick. The clicked views are also kept here so that unbind can remove those
 * listeners and clear the target's fields. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class ServerChangeDialogPicker_ViewBinding implements Unbinder {
  private ServerChangeDialogPicker target;

  private View btnTestClickView;

  private View btnUatClickView;

  private View btnReleaseClickView;

  private View ivCloseClickView;

  public ServerChangeDialogPicker_ViewBinding(final ServerChangeDialogPicker target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has the wrong
    // type; the text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // A single lookup supplies both the radio button field and the click target, because the field
    // and the method share this id.
    view = Utils.findRequiredView(source, R.id.btn_test, "field 'rbTest' and method 'onDialogViewClick'");
    target.rbTest = Utils.castView(view, R.id.btn_test, "field 'rbTest'", RadioButton.class);
    btnTestClickView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a quick double tap cannot run onDialogViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_uat, "field 'rbUAT' and method 'onDialogViewClick'");
    target.rbUAT = Utils.castView(view, R.id.btn_uat, "field 'rbUAT'", RadioButton.class);
    btnUatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'rbProduct' and method 'onDialogViewClick'");
    target.rbProduct = Utils.castView(view, R.id.btn_release, "field 'rbProduct'", RadioButton.class);
    btnReleaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogViewClick(p0);
      }
    });
    // The close icon has no field, so only its click listener is kept.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onDialogViewClick'");
    ivCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared first while the target's fields are still
    // reachable.
    ServerChangeDialogPicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.rbTest = null;
    target.rbUAT = null;
    target.rbProduct = null;

    // Removing each listener releases the anonymous listener's hold on the dialog fragment.
    btnTestClickView.setOnClickListener(null);
    btnTestClickView = null;
    btnUatClickView.setOnClickListener(null);
    btnUatClickView = null;
    btnReleaseClickView.setOnClickListener(null);
    btnReleaseClickView = null;
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
  }
}
