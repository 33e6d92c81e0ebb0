/*
 * Binds a DetailsOfTheTimePeriodActivity to its layout. Eight views are found by id and stored in
 * the activity's fields, and only the back image gets a click listener. unbind() clears the fields
 * and detaches that listener, and it can run only once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

public class DetailsOfTheTimePeriodActivity_ViewBinding implements Unbinder {
  private DetailsOfTheTimePeriodActivity target;

  /**
   * Holds the iv_back view only so that unbind() can remove its listener.
   */
  private View view7f09005f;

  public DetailsOfTheTimePeriodActivity_ViewBinding(DetailsOfTheTimePeriodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailsOfTheTimePeriodActivity_ViewBinding(final DetailsOfTheTimePeriodActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and the method, and it appears in the exception if iv_back
    // is absent or is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no argument, so the clicked view p0 is discarded. This
        // works because back is the only view routed here.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.tvHeadInfo = Utils.findRequiredViewAsType(source, R.id.tv_head_info, "field 'tvHeadInfo'", TextView.class);
    target.rvTimePeriod = Utils.findRequiredViewAsType(source, R.id.rv_time_period, "field 'rvTimePeriod'", RecyclerView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
    // stTimePeriod must be a StateLayout from the fingdo library; any other type at st_time_period
    // fails the cast at bind time.
    target.stTimePeriod = Utils.findRequiredViewAsType(source, R.id.st_time_period, "field 'stTimePeriod'", StateLayout.class);
  }

  @Override
  public void unbind() {
    DetailsOfTheTimePeriodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind() into the exception above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.tvHeadInfo = null;
    target.rvTimePeriod = null;
    target.flEmpty = null;
    target.stTimePeriod = null;

    // Removing the listener drops the captured activity from the back view.
    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
  }
}
