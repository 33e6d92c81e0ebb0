/*
 * Fills MyTaskActivity's title, content container, empty-data text, list and type selector from
 * the activity's view tree. Clicks on the type selector go to onViewClicked through a debouncing
 * listener. unbind clears the five fields, removes that listener, and throws if the binding was
 * already cleared.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class MyTaskActivity_ViewBinding implements Unbinder {
  private MyTaskActivity target;

  private View view7f090cfc;

  /**
   * Uses the decor view as root, so the content view must be set before this runs, or the lookups
   * throw.
   */
  public MyTaskActivity_ViewBinding(MyTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTaskActivity_ViewBinding(final MyTaskActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vgContent = Utils.findRequiredViewAsType(source, R.id.vg_content, "field 'vgContent'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_type is both a stored field and the click source. view7f090cfc keeps the same instance so
    // unbind can take its listener off after the activity field is nulled.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view7f090cfc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vgContent = null;
    target.tvNoData = null;
    target.recyclerView = null;
    target.tvType = null;

    view7f090cfc.setOnClickListener(null);
    view7f090cfc = null;
  }
}
