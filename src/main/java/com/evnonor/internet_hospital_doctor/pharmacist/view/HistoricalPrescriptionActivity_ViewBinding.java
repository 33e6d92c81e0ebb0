/*
 * Finds HistoricalPrescriptionActivity's views under a root view and writes them into its fields.
 * Two click targets go to two different overloads: the back image calls onViewClicked() with no
 * argument, and the right-hand header text calls onViewClicked(View) with the clicked view, so the
 * activity has to declare both. unbind() clears the seven fields and then detaches both listeners.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Binds HistoricalPrescriptionActivity's views by id and sends its clickable views to onViewClicked. unbind() releases them and may run only once.
 */
public class HistoricalPrescriptionActivity_ViewBinding implements Unbinder {
  private HistoricalPrescriptionActivity target;

  /**
   * Kept apart from target.ivBack so unbind() can still reach the view to detach its listener
   * after that field has been nulled.
   */
  private View ivBackClickView;

  /**
   * Plays the same role for the header text view: once target.tvHeadRightText is cleared, this is
   * unbind()'s only handle on it.
   */
  private View tvHeadRightTextClickView;

  public HistoricalPrescriptionActivity_ViewBinding(HistoricalPrescriptionActivity target) {
    // With the decor view as root, this constructor works only once the layout has been set. A
    // missing id throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public HistoricalPrescriptionActivity_ViewBinding(final HistoricalPrescriptionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The shared local is overwritten here. Its earlier value is already saved in ivBackClickView,
    // so nothing is lost.
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    tvHeadRightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike the back image's call, this one passes the clicked view, which is always the
        // header text view bound just above.
        target.onViewClicked(clicked);
      }
    });
    target.stPhHistoryPrescription = Utils.findRequiredViewAsType(source, R.id.st_ph_history_prescription, "field 'stPhHistoryPrescription'", StateLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoricalPrescriptionActivity target = this.target;
    // A second call finds target null and throws, because the first call cleared it before
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvHeadRightText = null;
    target.stPhHistoryPrescription = null;
    target.rvList = null;
    target.srLayout = null;
    target.ivEdit = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    // Both listeners are removed because each anonymous listener captured the activity.
    tvHeadRightTextClickView.setOnClickListener(null);
    tvHeadRightTextClickView = null;
  }
}
