package com.evnonor.internet_hospital_doctor.livebroadcast.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class LiveBroadcastCoursewareFragment_ViewBinding implements Unbinder {
  private LiveBroadcastCoursewareFragment target;

  private View viewIvPre;

  private View viewIvNext;

  private View viewIvFull;

  @UiThread
  public LiveBroadcastCoursewareFragment_ViewBinding(final LiveBroadcastCoursewareFragment target, View source) {
    this.target = target;

    View view;
    target.ivCourseware = Utils.findRequiredViewAsType(source, R.id.iv_courseware, "field 'ivCourseware'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pre, "field 'ivPre' and method 'onViewClicked'");
    target.ivPre = Utils.castView(view, R.id.iv_pre, "field 'ivPre'", ImageView.class);
    viewIvPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    viewIvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_full, "field 'ivFull' and method 'onViewClicked'");
    target.ivFull = Utils.castView(view, R.id.iv_full, "field 'ivFull'", ImageView.class);
    viewIvFull = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBroadcastCoursewareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCourseware = null;
    target.ivPre = null;
    target.ivNext = null;
    target.tvPage = null;
    target.ivFull = null;

    viewIvPre.setOnClickListener(null);
    viewIvPre = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
    viewIvFull.setOnClickListener(null);
    viewIvFull = null;
  }
}
