/*
 * Binds a ConsultingPlatformActivity to its layout, storing ten views in the activity's fields by
 * id. Clicks on the back image and on the frames fl_dept and fl_sort go to onViewClicked(View).
 * The images iv_dept and iv_sort and the lists rv_dept and rv_sort are bound as plain fields with
 * no click handling. unbind() nulls every field, removes the three listeners and may be called
 * only once.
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

import com.evnonor.internet_hospital_doctor.R;

public class ConsultingPlatformActivity_ViewBinding implements Unbinder {
  private ConsultingPlatformActivity target;

  /**
   * These three View fields exist only for unbind(). Each holds a view whose listener captured the
   * activity.
   */
  private View view7f09005f;
  private View view7f090ba5;
  private View view7f090ba6;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run or
   * the lookups throw.
   */
  public ConsultingPlatformActivity_ViewBinding(ConsultingPlatformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsultingPlatformActivity_ViewBinding(final ConsultingPlatformActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.rvDept = Utils.findRequiredViewAsType(source, R.id.rv_dept, "field 'rvDept'", RecyclerView.class);
    // fl_dept and fl_sort share one handler with the back image, so onViewClicked has to branch on
    // the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.fl_dept, "field 'flDept' and method 'onViewClicked'");
    target.flDept = Utils.castView(view, R.id.fl_dept, "field 'flDept'", FrameLayout.class);
    view7f090ba5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sort, "field 'flSort' and method 'onViewClicked'");
    target.flSort = Utils.castView(view, R.id.fl_sort, "field 'flSort'", FrameLayout.class);
    view7f090ba6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing iv_dept, iv_sort or rv_sort throws, like every lookup here, with the quoted field
    // name in the message.
    target.ivDept = Utils.findRequiredViewAsType(source, R.id.iv_dept, "field 'ivDept'", ImageView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConsultingPlatformActivity target = this.target;
    // A second unbind() finds target null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvHeadRightText = null;
    target.ivEdit = null;
    target.rvDept = null;
    target.flDept = null;
    target.flSort = null;
    target.ivDept = null;
    target.ivSort = null;
    target.rvSort = null;

    // Detaching the listeners stops the three clickable views from keeping the activity reachable.
    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
    view7f090ba5.setOnClickListener(null);
    view7f090ba5 = null;
    view7f090ba6.setOnClickListener(null);
    view7f090ba6 = null;
  }
}
