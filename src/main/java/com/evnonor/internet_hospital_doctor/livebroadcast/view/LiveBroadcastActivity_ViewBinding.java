/*
 * Binds a LiveBroadcastActivity to its layout. The constructor looks up each required view by id
 * under the source view and stores it in the activity's field. It also puts debounced click
 * listeners on the question text, the like group and the back icon, and all three forward to the
 * activity's onViewClicked. Those three clicked views are kept here so unbind can detach their
 * listeners. unbind may run once after construction: it nulls the activity's fields and the held
 * views, and a second call throws.
 */
package com.evnonor.internet_hospital_doctor.livebroadcast.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;

/**
 * The target stays set until unbind runs, and a null target marks the bindings as already cleared.
 */
public class LiveBroadcastActivity_ViewBinding implements Unbinder {
    private LiveBroadcastActivity target;

    /**
     * Kept only so unbind can remove their click listeners; the back icon has no matching field on
     * the activity.
     */
    private View tvQuestionView;
    private View vgLikeView;
    private View ivBackView;

    /**
     * Uses the window's decor view as the lookup root, so every id is searched across the whole
     * activity window.
     */
    public LiveBroadcastActivity_ViewBinding(LiveBroadcastActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent or the view has the wrong type, naming the
     * quoted field in its message, so a layout without one of these ids fails here instead of
     * leaving a null field.
     */
    public LiveBroadcastActivity_ViewBinding(final LiveBroadcastActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
        target.mSuperPlayerView = Utils.findRequiredViewAsType(source, R.id.superVodPlayerView, "field 'mSuperPlayerView'", SuperPlayerView.class);
        target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", ViewGroup.class);
        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
        target.iv_loading_view = Utils.findRequiredViewAsType(source, R.id.iv_loading_view, "field 'iv_loading_view'", ImageView.class);
        target.ivPlaying = Utils.findRequiredViewAsType(source, R.id.iv_playing, "field 'ivPlaying'", ImageView.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        target.tvWatchCount = Utils.findRequiredViewAsType(source, R.id.tv_watch_count, "field 'tvWatchCount'", TextView.class);
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Found as a plain View first, so the same instance is both cast for the activity's field
        // and kept here for its listener.
        View tvQuestionView = Utils.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'onViewClicked'");
        target.tvQuestion = Utils.castView(tvQuestionView, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        this.tvQuestionView = tvQuestionView;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to
        // onViewClicked, which tells the three views apart by their ids.
        tvQuestionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View vgLikeView = Utils.findRequiredView(source, R.id.vg_like, "field 'vgLike' and method 'onViewClicked'");
        target.vgLike = Utils.castView(vgLikeView, R.id.vg_like, "field 'vgLike'", LinearLayout.class);
        this.vgLikeView = vgLikeView;
        vgLikeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vTopMargin = Utils.findRequiredView(source, R.id.v_top_margin, "field 'vTopMargin'");
        // The back icon is bound only for its click; the description names no field, so nothing is
        // assigned on the activity.
        View ivBackView =
                Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.ivBackView = ivBackView;
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the field be cleared first while the activity's fields are still
        // reachable through it.
        LiveBroadcastActivity target = this.target;
        // A second unbind throws instead of passing silently, because the held views below would
        // already be null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.mSuperPlayerView = null;
        target.vgTitle = null;
        target.iv_cover = null;
        target.iv_loading_view = null;
        target.ivPlaying = null;
        target.ivLike = null;
        target.tvWatchCount = null;
        target.tvLikeNum = null;
        target.tvTitle = null;
        target.tvQuestion = null;
        target.vgLike = null;
        target.vTopMargin = null;

        // Listeners are detached before the references are dropped, so the views no longer hold
        // listeners that capture the activity.
        tvQuestionView.setOnClickListener(null);
        tvQuestionView = null;
        vgLikeView.setOnClickListener(null);
        vgLikeView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
