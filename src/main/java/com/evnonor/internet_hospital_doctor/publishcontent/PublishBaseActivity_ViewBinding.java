/*
 * Binds the publish base activity's back button, title, state layout, tab strip and pager into its
 * fields, with back clicks going to the no-argument onViewClicked. Unbind clears them once;
 * calling it twice throws.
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
import com.fingdo.statelayout.StateLayout;
import com.flyco.tablayout.SlidingTabLayout;

public class PublishBaseActivity_ViewBinding implements Unbinder {
  private PublishBaseActivity target;

  private View viewIvBack;

  @UiThread
  public PublishBaseActivity_ViewBinding(PublishBaseActivity target) {
    // With no explicit root, views are looked up in the window's decor view, so the activity must
    // have set its content view before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishBaseActivity_ViewBinding(final PublishBaseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Here the handler takes no view, because back is the only clickable view bound.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", StateLayout.class);
    // slEmpty is bound as a SlidingTabLayout under id sl_empty; the layout and the field type must
    // match or castView throws.
    target.slEmpty = Utils.findRequiredViewAsType(source, R.id.sl_empty, "field 'slEmpty'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishBaseActivity target = this.target;
    // target is nulled right after this check, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.slContent = null;
    target.slEmpty = null;
    target.viewPager = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
