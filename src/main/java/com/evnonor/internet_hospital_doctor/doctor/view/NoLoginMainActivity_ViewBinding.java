/*
 * Assigns NoLoginMainActivity's bar view and its NoScrollViewPager from the activity's view tree,
 * with no click handling. unbind nulls both and throws if repeated.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;

public class NoLoginMainActivity_ViewBinding implements Unbinder {
  private NoLoginMainActivity target;

  /**
   * UiThread marks that these constructors touch views and must run on the main thread. The
   * one-argument form roots the search at the decor view, so the content view must be set first.
   */
  @UiThread
  public NoLoginMainActivity_ViewBinding(NoLoginMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoLoginMainActivity_ViewBinding(final NoLoginMainActivity target, View source) {
    this.target = target;

    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    NoLoginMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBar = null;
    target.viewPager = null;
  }
}
