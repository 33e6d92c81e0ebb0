/*
 * Connects an UpdateDialog to its inflated layout. The constructor looks up the title, content,
 * cancel icon and update button by id and stores them in the dialog's fields. Both clickable views
 * call onDialogViewClick through debounced listeners. unbind clears the fields and listeners, and
 * it may run only once.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second call is detected.
   */
  private UpdateDialog target;

  private View ivCancelView;

  private View updateTextView;

  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_update_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_update_desc, "field 'tvContent'", TextView.class);
    View view;
    // The cancel icon and the update button share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onDialogViewClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    // Kept so unbind can remove this view's listener.
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDialogViewClick(clicked);
      }
    });
    // Butter Knife throws here, naming the field and method, if the layout has no tv_update.
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'updateText' and method 'onDialogViewClick'");
    target.updateText = Utils.castView(view, R.id.tv_update, "field 'updateText'", SuperTextView.class);
    updateTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDialogViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first so any repeated unbind throws instead of touching cleared views.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.ivCancel = null;
    target.updateText = null;

    // Detaching the listeners stops the views from keeping a reference back to the dialog.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    updateTextView.setOnClickListener(null);
    updateTextView = null;
  }
}
