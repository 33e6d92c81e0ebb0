/* Stand-in for SmartRefreshLayout 1.x (not served by the registry here): only the members this app calls. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view (its first child that is not a ClassicsFooter). Pulling the content down
 * from its top starts a refresh; reaching its end (scrolling a RecyclerView, or pulling up) starts a
 * load-more once a load-more listener is set. Each runs until the screen calls finishRefresh /
 * finishLoadMore; the state then passes through RefreshFinish / LoadFinish back to None.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static final long FINISH_DELAY_MS = 300;

    private final int touchSlop;
    private final int triggerDistance;
    private final TextView header;
    private ClassicsFooter footer;
    private View content;

    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean loadMoreWhenContentNotFull = true;
    private boolean noMoreData;

    private float downY;
    private float pullDistance;

    private final Runnable backToNone = new Runnable() {
        @Override
        public void run() {
            header.setVisibility(GONE);
            footer.setVisibility(GONE);
            state = RefreshState.None;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        header.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUp();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // For a layout built in code, whose children came after construction.
        setUp();
    }

    private void setUp() {
        if (footer != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsFooter) {
                footer = (ClassicsFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (footer == null) {
            footer = new ClassicsFooter(getContext());
        } else {
            removeView(footer);
        }
        addView(footer);
        footer.setVisibility(GONE);
        footer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        if (content != null) {
            content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            if (content instanceof RecyclerView) {
                ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
    }

    // ---- RefreshLayout ----

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        // Clearing the listener turns load-more off in this stub; in SmartRefreshLayout a non-null
        // listener turns load-more on, but setting null does not turn it off again.
        loadMoreListener = listener;
        enableLoadMore = listener != null;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) {
            return false;
        }
        setUp();
        // Posted, so a listener set right after this call is still the one told.
        state = RefreshState.Refreshing;
        // The header is shown at full height at once, with none of the opening animation
        // SmartRefreshLayout plays before it calls the refresh listener.
        showHeader("正在刷新...", triggerDistance);
        post(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.Refreshing && refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public void finishRefresh() {
        if (state != RefreshState.Refreshing) {
            return;
        }
        state = RefreshState.RefreshFinish;
        header.setText("刷新完成");
        finishLater();
    }

    @Override
    public void finishLoadMore() {
        if (state != RefreshState.Loading) {
            return;
        }
        state = RefreshState.LoadFinish;
        finishLater();
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        if (state == RefreshState.Loading) {
            footer.showNoMoreData();
        }
        finishLoadMore();
    }

    @Override
    public void resetNoMoreData() {
        noMoreData = false;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    // ---- work ----

    private void finishLater() {
        removeCallbacks(backToNone);
        postDelayed(backToNone, FINISH_DELAY_MS);
    }

    private void startRefresh() {
        state = RefreshState.Refreshing;
        showHeader("正在刷新...", triggerDistance);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private boolean canLoadMore() {
        if (!enableLoadMore || loadMoreListener == null || noMoreData || state != RefreshState.None
                || content == null) {
            return false;
        }
        boolean notFull = !content.canScrollVertically(1) && !content.canScrollVertically(-1);
        return loadMoreWhenContentNotFull || !notFull;
    }

    private void startLoadMore() {
        if (!canLoadMore()) {
            return;
        }
        state = RefreshState.Loading;
        footer.showLoading();
        footer.setVisibility(VISIBLE);
        loadMoreListener.onLoadMore(this);
    }

    private void showHeader(String text, int height) {
        header.setText(text);
        header.getLayoutParams().height = height;
        header.setVisibility(VISIBLE);
        header.requestLayout();
    }

    // ---- pulling ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || state != RefreshState.None) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (enableRefresh && dy > touchSlop && !content.canScrollVertically(-1)) {
                    state = RefreshState.PullDownToRefresh;
                    return true;
                }
                if (dy < -touchSlop && !content.canScrollVertically(1)
                        && (canLoadMore() || (enableLoadMore && noMoreData))) {
                    state = RefreshState.PullUpToLoad;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != RefreshState.PullDownToRefresh && state != RefreshState.PullUpToLoad) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                pullDistance = Math.abs(ev.getY() - downY) / 2;
                boolean armed = pullDistance >= triggerDistance;
                if (state == RefreshState.PullDownToRefresh) {
                    showHeader(armed ? "释放立即刷新" : "下拉刷新",
                            (int) Math.min(pullDistance, triggerDistance * 2));
                } else {
                    if (noMoreData) {
                        footer.showNoMoreData();
                    } else {
                        footer.showPulling(armed);
                    }
                    footer.setVisibility(VISIBLE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP && pullDistance >= triggerDistance;
                RefreshState pulled = state;
                state = RefreshState.None;
                pullDistance = 0;
                header.setVisibility(GONE);
                footer.setVisibility(GONE);
                if (release && pulled == RefreshState.PullDownToRefresh) {
                    startRefresh();
                } else if (release && pulled == RefreshState.PullUpToLoad) {
                    startLoadMore();
                }
                return true;
            default:
                return true;
        }
    }
}
