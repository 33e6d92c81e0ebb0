/*
 * Binds an EducationTotalColumnsActivity's list rv_columns into rvColumns and routes clicks on
 * iv_back to onClick(View). unbind() clears the list field and the back listener, and fails if
 * called twice.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class EducationTotalColumnsActivity_ViewBinding implements Unbinder {
  private EducationTotalColumnsActivity target;

  private View view7f09005f;

  public EducationTotalColumnsActivity_ViewBinding(EducationTotalColumnsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EducationTotalColumnsActivity_ViewBinding(final EducationTotalColumnsActivity target, View source) {
    this.target = target;

    View view;
    target.rvColumns = Utils.findRequiredViewAsType(source, R.id.rv_columns, "field 'rvColumns'", RecyclerView.class);
    // The back view is not a field in the activity. view7f09005f keeps it so that its listener,
    // which captures the activity, can be removed.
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
    EducationTotalColumnsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvColumns = null;

    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
  }
}
