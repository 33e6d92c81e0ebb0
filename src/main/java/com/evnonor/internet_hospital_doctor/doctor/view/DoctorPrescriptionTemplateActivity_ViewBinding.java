/*
 * Binds a DoctorPrescriptionTemplateActivity to its layout. The title, tab strip, pager and search
 * box are stored in fields, and clicks on iv_back go to onClick(View). unbind() nulls the four
 * fields and removes the one listener, throwing if it has already run.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evnonor.internet_hospital_doctor.R;

public class DoctorPrescriptionTemplateActivity_ViewBinding implements Unbinder {
  private DoctorPrescriptionTemplateActivity target;

  private View view7f09005f;

  public DoctorPrescriptionTemplateActivity_ViewBinding(DoctorPrescriptionTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorPrescriptionTemplateActivity_ViewBinding(final DoctorPrescriptionTemplateActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The TabLayout field tabLayout is found at id tableLayout, and the EditText field searchEdit
    // at search_temp. Lookups follow the id, so field names and ids need not match.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_temp, "field 'searchEdit'", EditText.class);
    // Only the back image is clickable here, and its view is kept in view7f09005f solely for
    // unbind().
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorPrescriptionTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field writes makes a second unbind() throw.
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.searchEdit = null;

    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
  }
}
