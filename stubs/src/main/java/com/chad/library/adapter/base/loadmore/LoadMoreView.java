/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registry here): only the members this app calls. */
package com.chad.library.adapter.base.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The last row of a list while load-more is on. A subclass names its layout and the three views
 * inside it that show "loading", "failed, tap to retry" and "no more data".
 */
public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();

    /** Builds the row view; the adapter calls this once per holder. */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    /** Shows the one part that matches status (default counts as loading: the next load starts at once). */
    public void convert(BaseViewHolder holder, int status) {
        holder.setGone(getLoadingViewId(), status == STATUS_DEFAULT || status == STATUS_LOADING);
        holder.setGone(getLoadFailViewId(), status == STATUS_FAIL);
        holder.setGone(getLoadEndViewId(), status == STATUS_END);
    }
}
