/*
 * Looks up the NoScrollViewPager with id viewPager in AuthenticationInformationActivity's layout,
 * stores it in the activity's viewPager field, and nulls that field in unbind.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;

public class AuthenticationInformationActivity_ViewBinding implements Unbinder {
  private AuthenticationInformationActivity target;

  /**
   * UiThread marks that construction must happen on the main thread, after setContentView has put
   * the layout into the decor view.
   */
  @UiThread
  public AuthenticationInformationActivity_ViewBinding(AuthenticationInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationInformationActivity_ViewBinding(final AuthenticationInformationActivity target, View source) {
    this.target = target;

    // The lookup throws IllegalStateException when the id is absent or the view is not a
    // NoScrollViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    AuthenticationInformationActivity target = this.target;
    // A second unbind throws here, because the first one already nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
