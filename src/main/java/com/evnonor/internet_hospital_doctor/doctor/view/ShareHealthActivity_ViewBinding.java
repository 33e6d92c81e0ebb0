/*
 * Binds ShareHealthActivity's tab layout, app bar, list, refresh layout and three container views
 * into its fields, and routes clicks from publish, home, knowledge-more and search to its single
 * onViewClicked(View), passing the tapped view along. All lookups run in the constructor in a
 * fixed order, and the first missing or wrongly typed view aborts binding with an
 * IllegalStateException. The four private View fields keep the clickable views so that unbind()
 * can remove their listeners after clearing the activity's fields; unbind() succeeds only once per
 * binding object.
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

public class ShareHealthActivity_ViewBinding implements Unbinder {
  private ShareHealthActivity target;

  /**
   * Clickable views are held apart from the activity's fields because iv_knowledge_more and
   * tv_search have no activity field at all, and unbind() needs every one of them.
   */
  private View vgPublishView;

  private View vgHomeView;

  private View knowledgeMoreView;

  private View searchView;

  public ShareHealthActivity_ViewBinding(ShareHealthActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  public ShareHealthActivity_ViewBinding(final ShareHealthActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // The same view becomes the vgPublish field and a click source; castView throws
    // IllegalStateException unless it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.vg_publish, "field 'vgPublish' and method 'onViewClicked'");
    target.vgPublish = Utils.castView(view, R.id.vg_publish, "field 'vgPublish'", LinearLayout.class);
    vgPublishView = view;
    // All four listeners share one debouncing flag, so a tap on publish followed within the same
    // frame by a tap on search delivers only the publish click.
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
    // vgAction is bound as a plain View with no cast, so any widget at vg_action is accepted; it
    // gets no listener.
    target.vgAction = Utils.findRequiredView(source, R.id.vg_action, "field 'vgAction'");
    // Only a click source: the view is kept in knowledgeMoreView and is never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_knowledge_more, "method 'onViewClicked'");
    knowledgeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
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
    ShareHealthActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind() always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.vgPublish = null;
    target.vgHome = null;
    target.vgAction = null;

    // Detaching each listener drops the anonymous class's captured reference to the activity, so a
    // view that outlives the activity no longer keeps it reachable.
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
