/*
 * Wires NewDoctorOrderActivity to its layout. It binds the title, a SlidingTabLayout, a
 * NoScrollViewPager and the back button into fields, and routes back clicks through a debounced
 * listener to onViewClicked. unbind nulls the four fields and the listener and can run only once.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds NewDoctorOrderActivity's view fields and click handlers to its layout. Each lookup throws if the id is missing or the
 * view has another type.
 */
public class NewDoctorOrderActivity_ViewBinding implements Unbinder {
  private NewDoctorOrderActivity target;

  /**
   * Mirrors target.ivBack as a plain View so its listener can still be removed after the field is
   * cleared.
   */
  private View ivBackView;

  public NewDoctorOrderActivity_ViewBinding(NewDoctorOrderActivity target) {
    // The window's decor view is the root, so this runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public NewDoctorOrderActivity_ViewBinding(final NewDoctorOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.slPrescription = Utils.findRequiredViewAsType(source, R.id.sl_prescription, "field 'slPrescription'", SlidingTabLayout.class);
    // The layout's view at view_pager must be a NoScrollViewPager; a plain ViewPager there fails
    // the type check.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    // One lookup covers both the listener and the field; castView then enforces the ImageView
    // type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so this listener is the only way the activity can
        // tell it was the back button.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewDoctorOrderActivity target = this.target;
    // Makes unbind one-shot: the second call finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.slPrescription = null;
    target.viewPager = null;

    // Drops the listener's reference to the activity now that its fields are gone.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
