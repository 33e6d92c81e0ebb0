/*
 * Binds a DoctorRejectTemplateActivity to its layout. The list, StateLayout, title and header
 * right text go into fields. Clicks on the header right text and on tv_write both go to
 * onViewClicked(View), which tells them apart by the view passed in. unbind() clears the fields,
 * detaches both listeners and throws on a second call.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

public class DoctorRejectTemplateActivity_ViewBinding implements Unbinder {
  private DoctorRejectTemplateActivity target;

  /**
   * view7f090ae9 holds tv_head_right_text and view7f090d85 holds tv_write; both are needed only to
   * remove listeners.
   */
  private View view7f090ae9;
  private View view7f090d85;

  public DoctorRejectTemplateActivity_ViewBinding(DoctorRejectTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorRejectTemplateActivity_ViewBinding(final DoctorRejectTemplateActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // stateLayout must be the fingdo StateLayout, or the cast fails when binding.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    view7f090ae9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_write has no field in the activity, so it is looked up as a plain View and never cast.
    view = Utils.findRequiredView(source, R.id.tv_write, "method 'onViewClicked'");
    view7f090d85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorRejectTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stateLayout = null;
    target.tvTitle = null;
    target.tvHeadRightText = null;

    // Detaching both listeners stops either view from keeping the activity reachable.
    view7f090ae9.setOnClickListener(null);
    view7f090ae9 = null;
    view7f090d85.setOnClickListener(null);
    view7f090d85 = null;
  }
}
