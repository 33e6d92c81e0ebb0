/*
 * Binds AttendanceTimeRecordActivity. The recyclerView field takes the view whose id is
 * rv_content. The back image and the header right text get click listeners that pass the tapped
 * view to onClick(View), but neither is stored as a field. unbind clears the field and both
 * listeners, and may run once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class AttendanceTimeRecordActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, after which a second unbind throws.
   */
  private AttendanceTimeRecordActivity target;

  private View view7f09005f;
  private View view7f090ae9;

  public AttendanceTimeRecordActivity_ViewBinding(AttendanceTimeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceTimeRecordActivity_ViewBinding(final AttendanceTimeRecordActivity target, View source) {
    this.target = target;

    View view;
    // The field name differs from the id, so a layout change must keep the rv_content id rather
    // than recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
    // These two views are looked up only to attach listeners; the activity holds no field for
    // either.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "method 'onClick'");
    view7f090ae9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceTimeRecordActivity target = this.target;
    // Reached when unbind has already run once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
    view7f090ae9.setOnClickListener(null);
    view7f090ae9 = null;
  }
}
