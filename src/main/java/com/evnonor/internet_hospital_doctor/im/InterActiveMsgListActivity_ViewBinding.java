/*
 * Binds the interaction list screen's RecyclerView, SmartRefreshLayout and title to the activity's
 * fields, with no click handling. unbind() nulls them again and throws if called a second time.
 */
package com.evnonor.internet_hospital_doctor.im;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnonor.internet_hospital_doctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InterActiveMsgListActivity_ViewBinding implements Unbinder {
  private InterActiveMsgListActivity target;

  /**
   * Lookups start at the window's decor view, so the layout must already be set.
   */
  public InterActiveMsgListActivity_ViewBinding(InterActiveMsgListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InterActiveMsgListActivity_ViewBinding(final InterActiveMsgListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, naming the
    // field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InterActiveMsgListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvTitle = null;
  }
}
