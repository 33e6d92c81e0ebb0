/*
 * Connects the recording screen's views to the activity. Start, back, finish and retry clicks all
 * go to onViewClicked with the clicked view. The timer text, the two RecordWheelView wheels, the
 * labels, the finish and retry groups and the toolbar become fields. Binding happens once on the
 * UI thread and unbind releases everything once; a repeat unbind throws. A missing id or a wrong
 * view type stops binding in the constructor with an IllegalStateException.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.RecordWheelView;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  /**
   * Each of these four view fields exists only so unbind can remove that view's click listener.
   */
  private View viewBtnStart;

  private View viewIvBack;

  private View viewBtnFinish;

  private View viewBtnRetry;

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target) {
    // Uses the decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    // btnStart is both a field and a click source, so the activity can change its image and still
    // receive its clicks.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", ImageView.class);
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Both wheels must be RecordWheelView in the layout; a plain ImageView there would make
    // castView throw.
    target.ivWheel1 = Utils.findRequiredViewAsType(source, R.id.iv_wheel1, "field 'ivWheel1'", RecordWheelView.class);
    target.ivWheel2 = Utils.findRequiredViewAsType(source, R.id.iv_wheel2, "field 'ivWheel2'", RecordWheelView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.vgFinish = Utils.findRequiredViewAsType(source, R.id.vg_finish, "field 'vgFinish'", LinearLayout.class);
    target.vgRetry = Utils.findRequiredViewAsType(source, R.id.vg_retry, "field 'vgRetry'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ConstraintLayout.class);
    // The finish and retry buttons are click-only, while their groups vgFinish and vgRetry are the
    // fields the activity can show or hide.
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    viewBtnFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
    viewBtnRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners share one handler, so adding a clickable view means adding a case for
        // its id there.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStart = null;
    target.tvTime = null;
    target.ivWheel1 = null;
    target.ivWheel2 = null;
    target.tvStart = null;
    target.vgFinish = null;
    target.vgRetry = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.toolBar = null;

    // Listeners go before the references, so a pending click cannot call into an activity with
    // null fields.
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
  }
}
