/*
 * Binds RejectTemplateActivity's title, right-header text, list and state layout into the
 * activity's fields, and sends clicks on the right-header text and on tv_write to its one
 * onViewClicked(View) method, passing the tapped view along. The constructor does every lookup and
 * listener setup in order, and unbind() undoes it exactly once by nulling the activity fields and
 * detaching both listeners.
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

public class RejectTemplateActivity_ViewBinding implements Unbinder {
  private RejectTemplateActivity target;

  /**
   * Held here so unbind() can still reach the view and detach its listener after the activity's
   * tvHeadRightText field has been nulled.
   */
  private View tvHeadRightTextView;

  private View tvWriteView;

  public RejectTemplateActivity_ViewBinding(RejectTemplateActivity target) {
    // Searches from the window's decor view, so the content view must already be set; otherwise
    // each required lookup below throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public RejectTemplateActivity_ViewBinding(final RejectTemplateActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler; findRequiredView throws
    // IllegalStateException, quoting the description string, when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    tvHeadRightTextView = view;
    // The debouncing state is shared by every debouncing listener: after one click, further clicks
    // are dropped until a re-enable step posted to the main thread runs, so a quick double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    // tv_write has no activity field, only a handler, so tvWriteView is the binding's only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.tv_write, "method 'onViewClicked'");
    tvWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RejectTemplateActivity target = this.target;
    // Clearing target first makes any second unbind() call fail here before it touches fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvHeadRightText = null;
    target.recyclerView = null;
    target.stateLayout = null;

    tvHeadRightTextView.setOnClickListener(null);
    tvHeadRightTextView = null;
    tvWriteView.setOnClickListener(null);
    tvWriteView = null;
  }
}
