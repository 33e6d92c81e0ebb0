/*
 * Links the fields of KnowledgeEditorFragment2 to views in its inflated layout by resource id. It
 * sends clicks on the back icon, the header text, the permission label and the cover image to the
 * fragment's onViewClicked. The constructor must run against the fragment's root view before any
 * field is used. unbind nulls the fields and detaches those four listeners, and it may run only
 * once.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

/**
 * Instance is what ButterKnife.bind returns to the fragment; the fragment keeps it as its
 * Unbinder.
 */
public class KnowledgeEditorFragment2_ViewBinding implements Unbinder {
  private KnowledgeEditorFragment2 target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the fragment's fields
   * are cleared.
   */
  private View ivBackView;
  private View tvHeadRightTextView;
  private View tvPermissionView;
  private View ivCoverView;

  @UiThread
  public KnowledgeEditorFragment2_ViewBinding(final KnowledgeEditorFragment2 target, View source) {
    this.target = target;

    View view;
    // A missing id makes this throw, with the quoted field and method names in the message, so the
    // layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and fails with the field name if the layout
    // uses another type.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing drops a second click that arrives before the first one is processed; the fragment
    // adds its own CheckDoubleClick on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and type-checked in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    tvHeadRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.etTitleContent = Utils.findRequiredViewAsType(source, R.id.et_title_content, "field 'etTitleContent'", EditText.class);
    target.tvTitleContentCount = Utils.findRequiredViewAsType(source, R.id.tv_title_content_count, "field 'tvTitleContentCount'", TextView.class);
    target.tvContentType = Utils.findRequiredViewAsType(source, R.id.tv_content_type, "field 'tvContentType'", TextView.class);
    target.rbVideo = Utils.findRequiredViewAsType(source, R.id.rb_video, "field 'rbVideo'", RadioButton.class);
    target.rbArticle = Utils.findRequiredViewAsType(source, R.id.rb_article, "field 'rbArticle'", RadioButton.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The permission label is both a display field and a click target that opens the selector
    // dialog.
    view = Utils.findRequiredView(source, R.id.tv_permission, "field 'tvPermission' and method 'onViewClicked'");
    target.tvPermission = Utils.castView(view, R.id.tv_permission, "field 'tvPermission'", TextView.class);
    tvPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.tvSummaryCount = Utils.findRequiredViewAsType(source, R.id.tv_summary_count, "field 'tvSummaryCount'", TextView.class);
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    // Tapping the cover image launches the picker through the fragment's onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    ivCoverView = view;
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
    KnowledgeEditorFragment2 target = this.target;
    // A second call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    // All bound fields are nulled so the fragment holds no views after its view is destroyed.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.tvTitleContent = null;
    target.etTitleContent = null;
    target.tvTitleContentCount = null;
    target.tvContentType = null;
    target.rbVideo = null;
    target.rbArticle = null;
    target.tvContent = null;
    target.tvPermission = null;
    target.etContent = null;
    target.etKeyword = null;
    target.tvSummaryCount = null;
    target.tvCover = null;
    target.llPhoto = null;
    target.ivCover = null;

    // Listeners are removed so the views no longer hold anonymous classes that reference the
    // fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHeadRightTextView.setOnClickListener(null);
    tvHeadRightTextView = null;
    tvPermissionView.setOnClickListener(null);
    tvPermissionView = null;
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
  }
}
