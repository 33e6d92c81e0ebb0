/*
 * Wires AddDrugsActivity to its layout. The constructor fills four view fields and sets a
 * debounced click listener on the back button that calls onViewClicked. unbind undoes both. It
 * must run exactly once, and afterwards the activity's view fields are null.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds AddDrugsActivity's view fields and click handlers to its layout. Each lookup throws if the id is missing or the
 * view has another type.
 */
public class AddDrugsActivity_ViewBinding implements Unbinder {
  private AddDrugsActivity target;

  /**
   * The back button has no field on the activity. It is kept here only so unbind can remove its
   * listener.
   */
  private View ivBackView;

  public AddDrugsActivity_ViewBinding(AddDrugsActivity target) {
    // The window's decor view is the root, so this runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AddDrugsActivity_ViewBinding(final AddDrugsActivity target, View source) {
    this.target = target;

    View view;
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tab1'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_temp, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops a quick repeat click, so a double tap on back calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddDrugsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab1 = null;
    target.viewPager = null;
    target.tvTitle = null;
    target.etSearch = null;

    // Clearing the listener drops the anonymous class's hold on the activity, so a view that
    // outlives the activity does not keep it alive.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
