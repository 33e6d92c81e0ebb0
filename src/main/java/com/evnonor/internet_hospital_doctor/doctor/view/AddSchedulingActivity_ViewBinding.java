/*
 * Connects AddSchedulingActivity to its layout. Fourteen views are looked up by id and stored in
 * the activity's fields. Six of them get click listeners: back, header right text, this week, next
 * week, previous week and copy. Every listener forwards the tapped view to the single
 * onClick(View), which has to tell the buttons apart by the view it receives. Each lookup throws
 * IllegalStateException when the id is missing or the view has another type, so the layout must
 * contain all fourteen. unbind reverses this once: it nulls the fields, then detaches and drops
 * the six listeners.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;

public class AddSchedulingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private AddSchedulingActivity target;

  /**
   * One field for each view that received a listener, held only so unbind can detach it again.
   */
  private View view7f09005f;
  private View view7f090ae9;
  private View view7f090b28;
  private View view7f090b29;
  private View view7f090b2a;
  private View view7f090b2d;

  public AddSchedulingActivity_ViewBinding(AddSchedulingActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have been
    // called.
    this(target, target.getWindow().getDecorView());
  }

  public AddSchedulingActivity_ViewBinding(final AddSchedulingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used here because the view is needed twice: cast
    // for the field, and untyped for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls the same handler, so the handler must branch
        // on p0.
        target.onClick(p0);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onClick'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    view7f090ae9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // lineView and viewLien2 are stored as plain View, so no cast or type check is made for them.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    // The cast to NoScrollViewPager throws if the layout puts any other class under view_pager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onClick'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    view7f090b28 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_week, "field 'tvNextWeek' and method 'onClick'");
    target.tvNextWeek = Utils.castView(view, R.id.tv_next_week, "field 'tvNextWeek'", TextView.class);
    view7f090b29 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_previous_week, "field 'tvPreviousWeek' and method 'onClick'");
    target.tvPreviousWeek = Utils.castView(view, R.id.tv_previous_week, "field 'tvPreviousWeek'", TextView.class);
    view7f090b2a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clWeek = Utils.findRequiredViewAsType(source, R.id.cl_week, "field 'clWeek'", ConstraintLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
    // stCopy is typed as SuperTextView from the com.allen.library package, so the layout must use
    // that class or a subclass for st_copy.
    view = Utils.findRequiredView(source, R.id.st_copy, "field 'stCopy' and method 'onClick'");
    target.stCopy = Utils.castView(view, R.id.st_copy, "field 'stCopy'", SuperTextView.class);
    view7f090b2d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvWeek = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'rvWeek'", RecyclerView.class);
    target.viewLien2 = Utils.findRequiredView(source, R.id.view_lien2, "field 'viewLien2'");
  }

  @Override
  public void unbind() {
    AddSchedulingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before clearing anything else makes any later call fail at the check
    // above.
    this.target = null;

    target.ivBack = null;
    target.rlHead = null;
    target.tvHeadRightText = null;
    target.tvTitle = null;
    target.lineView = null;
    target.viewPager = null;
    target.tvWeek = null;
    target.tvNextWeek = null;
    target.tvPreviousWeek = null;
    target.clWeek = null;
    target.llRoot = null;
    target.stCopy = null;
    target.rvWeek = null;
    target.viewLien2 = null;

    // Each listener captures the activity; removing the listeners before dropping the references
    // leaves no view pointing back at it.
    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
    view7f090ae9.setOnClickListener(null);
    view7f090ae9 = null;
    view7f090b28.setOnClickListener(null);
    view7f090b28 = null;
    view7f090b29.setOnClickListener(null);
    view7f090b29 = null;
    view7f090b2a.setOnClickListener(null);
    view7f090b2a = null;
    view7f090b2d.setOnClickListener(null);
    view7f090b2d = null;
  }
}
