package com.evnonor.internet_hospital_doctor.im;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evnonor.internet_hospital_doctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemMsgListActivity_ViewBinding implements Unbinder {
  private SystemMsgListActivity target;

  private View ivBackView;

  public SystemMsgListActivity_ViewBinding(SystemMsgListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemMsgListActivity_ViewBinding(final SystemMsgListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemMsgListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
