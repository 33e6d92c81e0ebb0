/*
 * Wires GrabOrderListActivity to its layout. It binds the title, a count text, the order list, the
 * SmartRefreshLayout and the head-right text into fields. Both the back button and the head-right
 * text call onViewClicked(View) through debounced listeners. unbind clears the five fields and
 * both listeners, once only.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds GrabOrderListActivity's view fields and click handlers to its layout. Each lookup throws if the id is missing or the
 * view has another type.
 */
public class GrabOrderListActivity_ViewBinding implements Unbinder {
  private GrabOrderListActivity target;

  /**
   * The back button has no activity field, so this is the only reference unbind can use to detach
   * its listener.
   */
  private View ivBackView;

  /**
   * Same view as target.tvHeadRightText, kept so unbind can detach its listener after that field
   * is nulled.
   */
  private View tvHeadRightTextView;

  public GrabOrderListActivity_ViewBinding(GrabOrderListActivity target) {
    // The window's decor view is the root, so this runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public GrabOrderListActivity_ViewBinding(final GrabOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvRob = Utils.findRequiredViewAsType(source, R.id.rv_rob, "field 'rvRob'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Looked up for the click only; its description names just the method, so any exception
    // message mentions no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the single onViewClicked handler can branch on which
        // of the two views was tapped.
        target.onViewClicked(p0);
      }
    });
    // This view serves as both a field and a click target, so it is cast to TextView after the
    // listener's lookup.
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    tvHeadRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GrabOrderListActivity target = this.target;
    // Throws on a second call; bindings are one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCount = null;
    target.rvRob = null;
    target.refreshLayout = null;
    target.tvHeadRightText = null;

    // Listeners are removed only after the fields are cleared, using the views saved at bind time.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHeadRightTextView.setOnClickListener(null);
    tvHeadRightTextView = null;
  }
}
