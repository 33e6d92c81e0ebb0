/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registry here): the adapter's own load-more row. */
package com.chad.library.adapter.base.loadmore;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Used until setLoadMoreView names another: one text line built in code, so it needs no layout.
 */
public class DefaultLoadMoreView extends LoadMoreView {

    /**
     * The library's DefaultLoadMoreView returns its own bundled layout and view ids here; this
     * stub returns 0 for all four and overrides createView and convert, so those ids are never
     * looked up.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected int getLoadFailViewId() {
        return 0;
    }

    @Override
    protected int getLoadEndViewId() {
        return 0;
    }

    @Override
    public View createView(ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                parent.getResources().getDisplayMetrics());
        text.setPadding(0, pad, 0, pad);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }

    @Override
    public void convert(BaseViewHolder holder, int status) {
        TextView text = (TextView) holder.itemView;
        if (status == STATUS_FAIL) {
            text.setText("加载失败，点击重试");
        } else if (status == STATUS_END) {
            text.setText("没有更多数据了");
        } else {
            text.setText("正在加载...");
        }
    }
}
