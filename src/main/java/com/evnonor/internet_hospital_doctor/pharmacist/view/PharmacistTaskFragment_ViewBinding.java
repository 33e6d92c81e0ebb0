/*
 * Fills thirteen view fields on PharmacistTaskFragment: the avatar, hospital, name and title
 * texts, the count and status counters, a NoScrollViewPager, a SlidingTabLayout, the app bar and
 * the refresh layout. The current-status text is the only clickable view. Lookups run top to
 * bottom. A missing id or wrong type raises IllegalStateException at that step, and the fields
 * filled before it stay set.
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
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Binds PharmacistTaskFragment's views by id and sends its clickable views to onViewClicked. unbind() releases them and may run only once.
 */
public class PharmacistTaskFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run; a repeated unbind detects itself by this null.
   */
  private PharmacistTaskFragment target;

  /**
   * Holds the same view as target.tvCurrentStatus. It is kept here so unbind can still detach the
   * listener after the fragment's field has been nulled.
   */
  private View tvCurrentStatusClickView;

  public PharmacistTaskFragment_ViewBinding(final PharmacistTaskFragment target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // A single findRequiredView feeds both the cast field and the listener. The description names
    // both uses so a failure message shows what needed the id.
    view = Utils.findRequiredView(source, R.id.tv_current_status, "field 'tvCurrentStatus' and method 'onViewClicked'");
    target.tvCurrentStatus = Utils.castView(view, R.id.tv_current_status, "field 'tvCurrentStatus'", TextView.class);
    tvCurrentStatusClickView = view;
    // Debounced: this tap is ignored while the flag shared by all DebouncingOnClickListener
    // instances is down, until the main thread runs the posted reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvUnprocess = Utils.findRequiredViewAsType(source, R.id.tv_unprocess, "field 'tvUnprocess'", TextView.class);
    target.tvProcessed = Utils.findRequiredViewAsType(source, R.id.tv_processed, "field 'tvProcessed'", TextView.class);
    // Cast to the app's NoScrollViewPager; a view of any other type under this id fails the cast
    // and throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.slPrescription = Utils.findRequiredViewAsType(source, R.id.sl_prescription, "field 'slPrescription'", SlidingTabLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PharmacistTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvHospital = null;
    target.tvName = null;
    target.tvTitleName = null;
    target.tvCurrentStatus = null;
    target.tvCount = null;
    target.tvTotal = null;
    target.tvUnprocess = null;
    target.tvProcessed = null;
    target.viewPager = null;
    target.slPrescription = null;
    target.appbarLayout = null;
    target.refreshLayout = null;

    tvCurrentStatusClickView.setOnClickListener(null);
    tvCurrentStatusClickView = null;
  }
}
