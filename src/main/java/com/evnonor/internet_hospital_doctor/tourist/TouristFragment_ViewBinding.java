/*
 * Fills the fragment's header layout, user-name text, title text and list fields from a given
 * view, and clears all four in unbind, which throws if called twice.
 */
package com.evnonor.internet_hospital_doctor.tourist;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class TouristFragment_ViewBinding implements Unbinder {
  private TouristFragment target;

  /**
   * source is the tree the lookups search. A required view that is missing from it, or of another
   * type, fails the lookup right here.
   */
  public TouristFragment_ViewBinding(final TouristFragment target, View source) {
    this.target = target;

    target.clTouristHead = Utils.findRequiredViewAsType(source, R.id.cl_tourist_head, "field 'clTouristHead'", ConstraintLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvMineTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_title, "field 'tvMineTitle'", TextView.class);
    target.rvMineList = Utils.findRequiredViewAsType(source, R.id.rv_mine_list, "field 'rvMineList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TouristFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means any later unbind hits the check above.
    this.target = null;

    target.clTouristHead = null;
    target.tvUserName = null;
    target.tvMineTitle = null;
    target.rvMineList = null;
  }
}
