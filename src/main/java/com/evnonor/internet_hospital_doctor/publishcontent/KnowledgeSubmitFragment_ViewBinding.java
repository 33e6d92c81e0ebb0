/*
 * Attaches the knowledge submit screen's views to the fragment's fields. Clicks on back, the
 * submit-content row and the header right text go to the fragment's onViewClicked, which receives
 * the clicked view. Construct once on the UI thread, then call unbind exactly once; a missing or
 * mistyped view fails in the constructor.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.R;

public class KnowledgeSubmitFragment_ViewBinding implements Unbinder {
  private KnowledgeSubmitFragment target;

  /**
   * Held only for unbind, which must detach the listener; the same goes for the two fields below.
   */
  private View viewIvBack;

  private View viewStSubmitContent;

  private View viewTvHeadRightText;

  @UiThread
  public KnowledgeSubmitFragment_ViewBinding(final KnowledgeSubmitFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    // stSubmitContent must be a SuperTextView in the layout, or castView throws
    // IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.st_submit_content, "field 'stSubmitContent' and method 'onViewClicked'");
    target.stSubmitContent = Utils.castView(view, R.id.st_submit_content, "field 'stSubmitContent'", SuperTextView.class);
    viewStSubmitContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares onViewClicked with back and the submit-content row, so the handler must tell the
    // three apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    viewTvHeadRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_title, "field 'tvSelectTitle'", TextView.class);
    // rvPublishList gets a field only; its adapter and layout manager are left for the fragment to
    // set.
    target.rvPublishList = Utils.findRequiredViewAsType(source, R.id.rv_publish_list, "field 'rvPublishList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeSubmitFragment target = this.target;
    // target doubles as the bound flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.stSubmitContent = null;
    target.tvHeadRightText = null;
    target.tvSelectTitle = null;
    target.rvPublishList = null;

    // Listeners are detached before the references go, so no click reaches the fragment after its
    // fields are null.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewStSubmitContent.setOnClickListener(null);
    viewStSubmitContent = null;
    viewTvHeadRightText.setOnClickListener(null);
    viewTvHeadRightText = null;
  }
}
