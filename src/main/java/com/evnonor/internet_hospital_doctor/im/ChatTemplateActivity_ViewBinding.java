/*
 * Binds the chat template screen's list, title, state layout and header right text to the
 * activity. Debounced clicks on the right text go to onViewClicked(View). unbind() nulls the four
 * fields and removes the one listener, and it throws on a second call.
 */
package com.evnonor.internet_hospital_doctor.im;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evnonor.internet_hospital_doctor.R;
import com.fingdo.statelayout.StateLayout;

public class ChatTemplateActivity_ViewBinding implements Unbinder {
  private ChatTemplateActivity target;

  /**
   * Kept so unbind() can remove the click listener, which captures the activity.
   */
  private View tvHeadRightTextView;

  /**
   * Searches from the window's decor view, so the activity's content view must be set first.
   */
  public ChatTemplateActivity_ViewBinding(ChatTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatTemplateActivity_ViewBinding(final ChatTemplateActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    tvHeadRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    ChatTemplateActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvHeadRightText = null;
    target.tvTitle = null;
    target.stateLayout = null;

    tvHeadRightTextView.setOnClickListener(null);
    tvHeadRightTextView = null;
  }
}
