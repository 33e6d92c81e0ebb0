/*
 * Binds the mass-messaging screen's content EditText, summary count, user and article texts,
 * header-right text and title into fields of the target activity. It also wires four views to
 * onViewClicked(View): the header-right text, iv_back, vg_user and vg_article. Three of those four
 * get no target field; the binding keeps its own references so unbind() can remove their
 * listeners. unbind() runs once and clears six fields and four listeners.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

/**
 * Binds MassMessagingActivity's views by id and sends its clickable views to onViewClicked. unbind() releases them and may run only once.
 */
public class MassMessagingActivity_ViewBinding implements Unbinder {
  private MassMessagingActivity target;

  private View tvHeadRightTextClickView;

  private View ivBackClickView;

  private View vgUserClickView;

  private View vgArticleClickView;

  public MassMessagingActivity_ViewBinding(MassMessagingActivity target) {
    // Binding from the decor view assumes the activity's content is already set; otherwise the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public MassMessagingActivity_ViewBinding(final MassMessagingActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvSummaryCount = Utils.findRequiredViewAsType(source, R.id.tv_summary_count, "field 'tvSummaryCount'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
    // tv_head_right_text is both a field and a click source, and castView requires it to be a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    tvHeadRightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_back, vg_user and vg_article have no target fields. ivBackClickView, vgUserClickView and
    // vgArticleClickView are the only references to them, and they exist so unbind can detach the
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view is how the shared onViewClicked learns which of the four wired
        // views fired.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_user, "method 'onViewClicked'");
    vgUserClickView = view;
    // The debounced listener ignores a tap that arrives before its posted re-enable runs, so
    // tapping vg_user twice quickly calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_article, "method 'onViewClicked'");
    vgArticleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MassMessagingActivity target = this.target;
    // this.target is nulled before the fields are cleared, so a repeated unbind() throws rather
    // than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvSummaryCount = null;
    target.tvUser = null;
    target.tvArticle = null;
    target.tvHeadRightText = null;
    target.tvTitle = null;

    // All four listeners are removed, including the three on views the activity never held, so
    // none of them keeps a handler that captures target.
    tvHeadRightTextClickView.setOnClickListener(null);
    tvHeadRightTextClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    vgUserClickView.setOnClickListener(null);
    vgUserClickView = null;
    vgArticleClickView.setOnClickListener(null);
    vgArticleClickView = null;
  }
}
