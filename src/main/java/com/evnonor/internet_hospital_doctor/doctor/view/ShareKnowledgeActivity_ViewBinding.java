/*
 * Binds ShareKnowledgeActivity's tab layout, app bar, list, refresh layout and the vgPublish,
 * vgHome and vgAction containers into its fields, and sends taps on publish, home,
 * iv_knowledge_more and tv_search to onViewClicked(View), passing the tapped view along. Every
 * lookup is required: a missing id or wrong type throws IllegalStateException during construction,
 * before later views are bound. The binding keeps its own references to the four clickable views,
 * and unbind(), which may be called once, clears the activity fields first and then removes each
 * listener.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

public class ShareKnowledgeActivity_ViewBinding implements Unbinder {
  private ShareKnowledgeActivity target;

  /**
   * Needed by unbind() to remove the listener; the activity's vgPublish field refers to the same
   * view but is nulled earlier.
   */
  private View vgPublishView;

  private View vgHomeView;

  private View knowledgeMoreView;

  private View searchView;

  public ShareKnowledgeActivity_ViewBinding(ShareKnowledgeActivity target) {
    // The decor view covers the whole window, so ids are found wherever they sit in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShareKnowledgeActivity_ViewBinding(final ShareKnowledgeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType combines lookup and cast; it throws unless tabLayout exists and is a
    // TabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.vg_publish, "field 'vgPublish' and method 'onViewClicked'");
    target.vgPublish = Utils.castView(view, R.id.vg_publish, "field 'vgPublish'", LinearLayout.class);
    vgPublishView = view;
    // Clicks pass through a shared debounce that ignores further taps until a runnable posted to
    // the main thread re-enables it, so rapid taps on different views yield one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_home, "field 'vgHome' and method 'onViewClicked'");
    target.vgHome = Utils.castView(view, R.id.vg_home, "field 'vgHome'", LinearLayout.class);
    vgHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound without a type check and without a click handler; the activity receives it as a
    // generic View.
    target.vgAction = Utils.findRequiredView(source, R.id.vg_action, "field 'vgAction'");
    view = Utils.findRequiredView(source, R.id.iv_knowledge_more, "method 'onViewClicked'");
    knowledgeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_search, like iv_knowledge_more, is only a click source with no matching activity field.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShareKnowledgeActivity target = this.target;
    // Guards against double unbind: the first call nulls target, so the second reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.vgPublish = null;
    target.vgHome = null;
    target.vgAction = null;

    // Removing the listeners here releases the activity captured by each anonymous listener.
    vgPublishView.setOnClickListener(null);
    vgPublishView = null;
    vgHomeView.setOnClickListener(null);
    vgHomeView = null;
    knowledgeMoreView.setOnClickListener(null);
    knowledgeMoreView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
