/* Stand-in for StateLayout (com.fingdo:statelayout, not served by the registry here): only the members this app calls. */
package com.fingdo.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a screen's content (the children it is inflated with) and puts one of its own state views
 * over it instead: "no data", or "no network" with a retry that calls the refresh listener.
 * showContentView brings the content back.
 */
public class StateLayout extends FrameLayout {
    private final List<View> contentViews = new ArrayList<>();
    private View emptyView;
    private View noNetworkView;
    private OnErrorClickListener refreshListener;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshListener(OnErrorClickListener listener) {
        this.refreshListener = listener;
    }

    public void showContentView() {
        show(null);
    }

    public void showEmptyView() {
        if (emptyView == null) {
            emptyView = stateView("暂无数据", null);
        }
        show(emptyView);
    }

    public void showNoNetworkView() {
        if (noNetworkView == null) {
            noNetworkView = stateView("网络连接失败，请检查网络", "点击重试");
        }
        show(noNetworkView);
    }

    /** Shows stateView alone, or the content when stateView is null. */
    private void show(View stateView) {
        collectContent();
        for (View content : contentViews) {
            content.setVisibility(stateView == null ? VISIBLE : GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(stateView == emptyView ? VISIBLE : GONE);
        }
        if (noNetworkView != null) {
            noNetworkView.setVisibility(stateView == noNetworkView ? VISIBLE : GONE);
        }
    }

    /** The children other than the state views are the content. */
    private void collectContent() {
        if (!contentViews.isEmpty()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != emptyView && child != noNetworkView) {
                contentViews.add(child);
            }
        }
    }

    private View stateView(String message, String retryText) {
        Context context = getContext();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        box.addView(text);
        if (retryText != null) {
            TextView retry = new TextView(context);
            retry.setText(retryText);
            retry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    getResources().getDisplayMetrics());
            retry.setPadding(pad, pad, pad, pad);
            retry.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (refreshListener != null) {
                        refreshListener.refreshClick();
                    }
                }
            });
            box.addView(retry);
        }
        box.setVisibility(GONE);
        // Taps on the state view do not reach the hidden content.
        box.setClickable(true);
        collectContent();
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return box;
    }

    /** The retry action of the error state views. */
    public interface OnErrorClickListener {
        void refreshClick();
    }

    /** A retry listener that is also told of the login action. */
    public interface OnViewRefreshListener extends OnErrorClickListener {
        void loginClick();
    }
}
