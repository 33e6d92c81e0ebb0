/*
 * Binds a DoctorWorkPlatformActivity to its tabs, pager, title and header right text. Clicks on
 * the header right text and on the back image both go to onViewClicked(View), which must tell them
 * apart by the view passed in. unbind() nulls the four fields, detaches the two listeners and can
 * run only once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evnonor.internet_hospital_doctor.R;

public class DoctorWorkPlatformActivity_ViewBinding implements Unbinder {
  private DoctorWorkPlatformActivity target;

  private View view7f090ae9;
  private View view7f09005f;

  public DoctorWorkPlatformActivity_ViewBinding(DoctorWorkPlatformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorWorkPlatformActivity_ViewBinding(final DoctorWorkPlatformActivity target, View source) {
    this.target = target;

    View view;
    // The TabLayout is looked up at id tableLayout and the pager at viewpager.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // The header right text is stored in rightText, the name quoted in the message if the id is
    // missing or is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.tv_head_right_text, "field 'rightText'", TextView.class);
    view7f090ae9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    // Back is bound for clicks only, and its view is kept in view7f09005f so that unbind() can
    // clear the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorWorkPlatformActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.rightText = null;
    target.titleText = null;

    view7f090ae9.setOnClickListener(null);
    view7f090ae9 = null;
    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
  }
}
