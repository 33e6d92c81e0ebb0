/*
 * Looks up PharmacistMainActivity's pager and root container under a root view and stores them in
 * the activity's fields. There are no click targets, so unbind() has only those two fields to
 * clear.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Binds PharmacistMainActivity's views by id. unbind() releases them and may run only once.
 */
public class PharmacistMainActivity_ViewBinding implements Unbinder {
  private PharmacistMainActivity target;

  public PharmacistMainActivity_ViewBinding(PharmacistMainActivity target) {
    // The search root is the window's decor view, so call this after setContentView, or the lookup
    // throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public PharmacistMainActivity_ViewBinding(final PharmacistMainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PharmacistMainActivity target = this.target;
    // A second call throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.container = null;
  }
}
