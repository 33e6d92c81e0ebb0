/*
 * Looks up the comment list and its refresh layout under a root view supplied by the caller and
 * stores them in MyCommentFragment. unbind nulls both and throws if called a second time. No click
 * handling is bound.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

public class MyCommentFragment_ViewBinding implements Unbinder {
  private MyCommentFragment target;

  /**
   * Only this two-argument form exists, so the caller must pass the inflated root; a missing id
   * throws IllegalStateException.
   */
  public MyCommentFragment_ViewBinding(MyCommentFragment target, View source) {
    this.target = target;

    target.rvMyComment = Utils.findRequiredViewAsType(source, R.id.rv_my_comment, "field 'rvMyComment'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyComment = null;
    target.refreshLayout = null;

  }
}
