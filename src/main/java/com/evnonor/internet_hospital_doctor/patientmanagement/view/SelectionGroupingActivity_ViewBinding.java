/*
 * Fills SelectionGroupingActivity's header, group list, save button and state layout fields from a
 * view tree, then routes back and save taps into one onViewClicked(View). The constructor must
 * finish before unbind(), which clears the same seven fields and detaches the two listeners. The
 * clickable views are held in this object so unbind() can still reach them after the target's
 * fields are gone.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Binds SelectionGroupingActivity's views by id and sends its clickable views to onViewClicked. unbind() releases them and may run only once.
 */
public class SelectionGroupingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); the null check there rejects a repeat
   * call.
   */
  private SelectionGroupingActivity target;

  private View ivBackClickView;

  private View stSaveClickView;

  public SelectionGroupingActivity_ViewBinding(SelectionGroupingActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SelectionGroupingActivity_ViewBinding(final SelectionGroupingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
    // castView throws IllegalStateException naming the field if the view under st_save is not a
    // SuperTextView.
    view = Utils.findRequiredView(source, R.id.st_save, "field 'stSave' and method 'onViewClicked'");
    target.stSave = Utils.castView(view, R.id.st_save, "field 'stSave'", SuperTextView.class);
    stSaveClickView = view;
    // The clicked view is forwarded, as it is for the back button, so onViewClicked can tell save
    // from back by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.stDraft = Utils.findRequiredViewAsType(source, R.id.st_draft, "field 'stDraft'", StateLayout.class);
  }

  @Override
  public void unbind() {
    SelectionGroupingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvHeadRightText = null;
    target.ivEdit = null;
    target.rvGroup = null;
    target.stSave = null;
    target.stDraft = null;

    // The detach order does not matter, but both references must still be set, which holds on the
    // first and only allowed unbind().
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    stSaveClickView.setOnClickListener(null);
    stSaveClickView = null;
  }
}
