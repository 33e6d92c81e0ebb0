/*
 * Binds the activity's tab strip and pager by id. The one-argument constructor uses the window's
 * decor view as the search root. unbind clears both fields and throws if it is called again.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Delegates using the decor view, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(IntegralActivity target, View source) {
    this.target = target;

    target.slPrescription = Utils.findRequiredViewAsType(source, R.id.sl_prescription, "field 'slPrescription'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    // A cleared target means unbind already ran once, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slPrescription = null;
    target.viewPager = null;
  }
}
