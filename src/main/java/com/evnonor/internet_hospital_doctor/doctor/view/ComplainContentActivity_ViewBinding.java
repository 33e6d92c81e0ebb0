/*
 * Binds a ComplainContentActivity to its layout. Seven views are looked up by id and stored in the
 * activity's fields. The back image and the submit button send clicks to onViewClicked(View),
 * which receives the tapped view so it can tell the two apart. unbind() clears the fields,
 * detaches both listeners and throws if called a second time.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class ComplainContentActivity_ViewBinding implements Unbinder {
  private ComplainContentActivity target;

  /**
   * view7f09005f holds the iv_back view and view7f090b54 the btn_submit view. They are kept only
   * so that unbind() can detach their listeners.
   */
  private View view7f09005f;
  private View view7f090b54;

  public ComplainContentActivity_ViewBinding(ComplainContentActivity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ComplainContentActivity_ViewBinding(final ComplainContentActivity target, View source) {
    this.target = target;

    View view;
    // If iv_back is missing, or is not an ImageView, binding throws IllegalStateException quoting
    // 'ivBack'.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'tvPhotoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f090b54 = view;
    // Clicks are debounced, so a second tap on submit before the reset posted after the first tap
    // has run does not reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplainContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etContent = null;
    target.tvCount = null;
    target.rvPhoto = null;
    target.tvPhotoCount = null;
    target.btnSubmit = null;

    // Each listener captured the activity, so detaching them keeps the views from holding it after
    // unbind.
    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
    view7f090b54.setOnClickListener(null);
    view7f090b54 = null;
  }
}
