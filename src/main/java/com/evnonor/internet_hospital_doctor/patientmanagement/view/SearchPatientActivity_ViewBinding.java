/*
 * Looks up the search screen's header views, search field, result container and user list in a
 * view tree and stores them in the activity's package-visible fields. The constructor fills all
 * eight target fields and keeps its own references to the two clickable views. unbind() later
 * empties those fields and detaches both listeners. Back and cancel taps both reach the same
 * onViewClicked(View), which must tell them apart by the clicked view's id.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.common.widget.clearableedittext.ClearableEditText;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Binds SearchPatientActivity's views by id and sends its clickable views to onViewClicked. unbind() releases them and may run only once.
 */
public class SearchPatientActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor; unbind() reads it and then clears it, so a null here means the
   * bindings were already released.
   */
  private SearchPatientActivity target;

  /**
   * Kept only so unbind() can still remove the back listener after the target's ivBack field has
   * been nulled.
   */
  private View ivBackClickView;

  private View tvCancelClickView;

  public SearchPatientActivity_ViewBinding(SearchPatientActivity target) {
    // Searches from the window's decor view, so the layout must already be set or the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public SearchPatientActivity_ViewBinding(final SearchPatientActivity target, View source) {
    this.target = target;

    View view;
    // If iv_back is absent, findRequiredView throws IllegalStateException with this description
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener drops further clicks on debounced views until the main thread
    // re-enables them after the current one, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchPatientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvHeadRightText = null;
    target.ivEdit = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.llSearch = null;
    target.rvUser = null;

    // Listeners are removed through the references held here because the target's own fields are
    // already null at this point.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
  }
}
