/*
 * Looks up the activity's view pager and custom tab bar in a view tree and writes them into the
 * activity's fields. Unbind clears both fields and may run only once.
 */
package com.evnonor.internet_hospital_doctor.tourist;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.CustomTabView;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;

public class TouristActivity_ViewBinding implements Unbinder {
  private TouristActivity target;

  @UiThread
  public TouristActivity_ViewBinding(TouristActivity target) {
    // Searching the window's decor view finds views anywhere in the activity's content, so
    // setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouristActivity_ViewBinding(final TouristActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", CustomTabView.class);
  }

  @Override
  public void unbind() {
    TouristActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.navView = null;
  }
}
