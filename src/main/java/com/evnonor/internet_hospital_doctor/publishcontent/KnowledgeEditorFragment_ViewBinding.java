/*
 * Binds the knowledge editor fragment's views from a given root into its fields and routes five
 * clickable views to its single onViewClicked handler, which tells them apart by the clicked view.
 * The constructor must run first, on the UI thread. After that, unbind undoes each step once, and
 * a second unbind throws. A missing id or a wrong view type makes the constructor throw at bind
 * time rather than failing later.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class KnowledgeEditorFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it as the "still bound" flag.
   */
  private KnowledgeEditorFragment target;

  /**
   * Kept only so unbind can detach this view's click listener; the same holds for the four view
   * fields below.
   */
  private View viewIvBack;

  private View viewIvCoverPublish;

  private View viewVgPermission;

  private View viewTvSave;

  private View viewTvSubmit;

  @UiThread
  public KnowledgeEditorFragment_ViewBinding(final KnowledgeEditorFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source and puts the quoted description in
    // the message, so the layout and the fragment must agree on every id here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // All five listeners call the same handler with the clicked view, so the handler must switch
    // on the view id; a debouncing listener drops a click that arrives while clicks are still
    // disabled from a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cover_publish, "field 'ivCoverPublish' and method 'onViewClicked'");
    target.ivCoverPublish = Utils.castView(view, R.id.iv_cover_publish, "field 'ivCoverPublish'", ImageView.class);
    viewIvCoverPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
    target.tvPermission = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'tvPermission'", TextView.class);
    target.tvPermissionHint = Utils.findRequiredViewAsType(source, R.id.tv_permission_hint, "field 'tvPermissionHint'", TextView.class);
    // The permission row and the save and submit buttons get a listener but no fragment field, so
    // the fragment can reach them only through the click argument.
    view = Utils.findRequiredView(source, R.id.vg_permission, "method 'onViewClicked'");
    viewVgPermission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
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
    KnowledgeEditorFragment target = this.target;
    // target is cleared right after this check, so a repeated unbind fails fast here rather than
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etContent = null;
    target.etKeyword = null;
    target.ivCoverPublish = null;
    target.tvCover = null;
    target.tvPermission = null;
    target.tvPermissionHint = null;

    // Listeners are removed before the references are dropped, so a late click cannot call into a
    // fragment whose fields are already null.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvCoverPublish.setOnClickListener(null);
    viewIvCoverPublish = null;
    viewVgPermission.setOnClickListener(null);
    viewVgPermission = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
