/*
 * Connects PublishBaseActivity2's view fields to the views with matching ids and sends clicks on
 * iv_back to its onViewClicked. The constructor does all lookups at once, and unbind clears the
 * fields and the click listener. The one-argument constructor searches the activity's decor view.
 * One binding object can be unbound once only.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;

public class PublishBaseActivity2_ViewBinding implements Unbinder {
  private PublishBaseActivity2 target;

  private View ivBackView;

  @UiThread
  public PublishBaseActivity2_ViewBinding(PublishBaseActivity2 target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishBaseActivity2_ViewBinding(final PublishBaseActivity2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has another type; the text names
    // the field for that error.
    target.slEmpty = Utils.findRequiredViewAsType(source, R.id.sl_empty, "field 'slEmpty'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove the listener after the target's own field is cleared.
    ivBackView = view;
    // The debouncing listener ignores taps that arrive too close together, so one quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishBaseActivity2 target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slEmpty = null;
    target.viewPager = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.slContent = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
