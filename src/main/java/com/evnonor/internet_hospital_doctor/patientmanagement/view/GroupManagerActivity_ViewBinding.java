/*
 * Stores the group-management screen's header views, list, StateLayout, st_save view and
 * header-right text in fields of the target activity. Three views, iv_back, iv_edit and st_save,
 * each call onViewClicked(View) with the tapped view. Construction fails with
 * IllegalStateException if any id is missing or has an unexpected type. unbind() clears the seven
 * fields and all three listeners, and it may run only once.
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
 * Binds GroupManagerActivity's views by id and sends its clickable views to onViewClicked. unbind() releases them and may run only once.
 */
public class GroupManagerActivity_ViewBinding implements Unbinder {
  private GroupManagerActivity target;

  private View ivBackClickView;

  private View ivEditClickView;

  private View stSaveClickView;

  public GroupManagerActivity_ViewBinding(GroupManagerActivity target) {
    // Searching from the decor view requires the activity's content view to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public GroupManagerActivity_ViewBinding(final GroupManagerActivity target, View source) {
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
    // iv_edit is both stored and clickable here, so its lookup describes the field and the method.
    // castView requires an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed along, so the one handler gets which of the three wired views
        // was tapped.
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stConcern = Utils.findRequiredViewAsType(source, R.id.st_concern, "field 'stConcern'", StateLayout.class);
    // st_save must be a SuperTextView, or castView throws IllegalStateException at bind time.
    view = Utils.findRequiredView(source, R.id.st_save, "field 'stSave' and method 'onViewClicked'");
    target.stSave = Utils.castView(view, R.id.st_save, "field 'stSave'", SuperTextView.class);
    stSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupManagerActivity target = this.target;
    // A second unbind() finds this.target already null and throws, because the first call nulls it
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.recyclerView = null;
    target.stConcern = null;
    target.stSave = null;
    target.tvHeadRightText = null;

    // Each listener is removed before its view reference is dropped, so no handler capturing
    // target stays on a view.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivEditClickView.setOnClickListener(null);
    ivEditClickView = null;
    stSaveClickView.setOnClickListener(null);
    stSaveClickView = null;
  }
}
