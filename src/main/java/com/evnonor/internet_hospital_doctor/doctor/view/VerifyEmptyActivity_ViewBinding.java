/*
 * Binds VerifyEmptyActivity's back icon, header views, image, text and create button into its
 * fields, and routes taps on the back icon and the create button to its onClick(View) method,
 * passing the tapped view along. Lookups run in the constructor in declaration order, each
 * throwing IllegalStateException if its id is missing or of the wrong type. Only the two clickable
 * views are kept privately, so that unbind() can clear every activity field and then detach both
 * listeners, once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.R;

public class VerifyEmptyActivity_ViewBinding implements Unbinder {
  private VerifyEmptyActivity target;

  /**
   * Kept so unbind() can detach the back listener after the activity's ivBack field is nulled.
   */
  private View ivBackView;

  private View tvCreateVerifyView;

  public VerifyEmptyActivity_ViewBinding(VerifyEmptyActivity target) {
    // Searches the window's decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyEmptyActivity_ViewBinding(final VerifyEmptyActivity target, View source) {
    this.target = target;

    View view;
    // iv_back serves as both the ivBack field (must be an ImageView) and a click source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ivEdit and tvHeadRightText are bound as fields only; no listener is attached to either.
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    // tvCreateVerify must be a SuperTextView or castView throws; its taps share onClick with the
    // back icon.
    view = Utils.findRequiredView(source, R.id.tv_create_verify, "field 'tvCreateVerify' and method 'onClick'");
    target.tvCreateVerify = Utils.castView(view, R.id.tv_create_verify, "field 'tvCreateVerify'", SuperTextView.class);
    tvCreateVerifyView = view;
    // Both listeners share the same debounce, so tapping back and create within one frame runs
    // only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyEmptyActivity target = this.target;
    // target is nulled right after this check, so calling unbind() twice always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.imageView2 = null;
    target.textView3 = null;
    target.tvCreateVerify = null;

    // Detaching the listeners releases the activity that each anonymous listener captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCreateVerifyView.setOnClickListener(null);
    tvCreateVerifyView = null;
  }
}
