/*
 * Binds HealthKnowledgeActivity's header, pager and tab strip to fields, and sends taps on back,
 * the header's right text, and the article, video and audio entries to onViewClicked. Back and the
 * right text each get a field and a listener from one lookup. The three content entries get only a
 * listener, so this class's own references are the only way unbind can detach them.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class HealthKnowledgeActivity_ViewBinding implements Unbinder {
  private HealthKnowledgeActivity target;

  private View viewIvBack;

  private View viewTvHeadRightText;

  private View viewTvArticle;

  private View viewTvVideo;

  private View viewTvAudio;

  @UiThread
  public HealthKnowledgeActivity_ViewBinding(HealthKnowledgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthKnowledgeActivity_ViewBinding(final HealthKnowledgeActivity target, View source) {
    this.target = target;

    View view;
    // One findRequiredView supplies both ivBack and its listener, so both refer to the same view.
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
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    viewTvHeadRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    // Cast to NoScrollViewPager; a view of another type under view_pager throws
    // IllegalStateException.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.slPrescription = Utils.findRequiredViewAsType(source, R.id.sl_prescription, "field 'slPrescription'", SlidingTabLayout.class);
    // Listener-only: no activity field receives tv_article, yet its id is still required in the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_article, "method 'onViewClicked'");
    viewTvArticle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'onViewClicked'");
    viewTvVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audio, "method 'onViewClicked'");
    viewTvAudio = view;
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
    // Fields are nulled first, then the five listeners are detached. A null target means unbind
    // already ran, and the call throws.
    HealthKnowledgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvHeadRightText = null;
    target.ivEdit = null;
    target.viewPager = null;
    target.slPrescription = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvHeadRightText.setOnClickListener(null);
    viewTvHeadRightText = null;
    // Without this, the listener would keep the captured activity reachable from the view.
    viewTvArticle.setOnClickListener(null);
    viewTvArticle = null;
    viewTvVideo.setOnClickListener(null);
    viewTvVideo = null;
    viewTvAudio.setOnClickListener(null);
    viewTvAudio = null;
  }
}
