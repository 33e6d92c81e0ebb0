/*
 * Binds PharmacistOrderActivity's back image, title, sliding tab strip and pager from a root view,
 * and sends back taps to the activity's no-argument onViewClicked(). The tab strip and pager are
 * only stored in fields; this class does not connect them to each other. unbind() clears the four
 * fields and then removes the single listener.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Binds PharmacistOrderActivity's views by id and sends its clickable views to onViewClicked. unbind() releases them and may run only once.
 */
public class PharmacistOrderActivity_ViewBinding implements Unbinder {
  private PharmacistOrderActivity target;

  /**
   * Keeps the back view reachable after unbind() nulls target.ivBack, so its listener can still be
   * detached.
   */
  private View ivBackClickView;

  public PharmacistOrderActivity_ViewBinding(PharmacistOrderActivity target) {
    // Needs the layout to be set already, because the lookups search the decor view and throw on a
    // missing id.
    this(target, target.getWindow().getDecorView());
  }

  public PharmacistOrderActivity_ViewBinding(final PharmacistOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the no-argument overload, so the activity is not told which view was tapped.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.slPrescription = Utils.findRequiredViewAsType(source, R.id.sl_prescription, "field 'slPrescription'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    PharmacistOrderActivity target = this.target;
    // Nulling target before clearing anything makes a repeated call throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.slPrescription = null;
    target.viewPager = null;

    // The listener captured the activity, so it is removed to let the activity go.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
