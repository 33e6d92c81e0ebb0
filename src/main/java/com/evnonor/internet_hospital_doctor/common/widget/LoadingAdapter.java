/*
 * Adds a loading placeholder and an error page to a BaseQuickAdapter list. Two flags choose what
 * the RecyclerView sees. Until data is first set, every position is typed as loading and bound to
 * an empty View. After showErrorView, an empty list reports a single error row that holds the
 * wrapped error view. Any replaceData, setData or setNewData call clears both flags, so normal
 * rows return.
 */
package com.evnonor.internet_hospital_doctor.common.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collection;
import java.util.List;

public abstract class LoadingAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * These two types must not equal any type the base adapter returns, or real rows would be
     * built as placeholders.
     */
    private final int TYPE_LOADING = 3002;
    private final int TYPE_ERROR = 3003;

    /**
     * True until the first data call. It is not cleared by the constructor's initial list, so rows
     * passed there still render as loading.
     */
    boolean firstTime = true;
    boolean isError = false;

    FrameLayout mErrorView;

    @Override
    public int getItemViewType(int position) {
        int ret = super.getItemViewType(position);
        if (firstTime) {
            return TYPE_LOADING;
        } else if (isError && (mData == null || mData.size() == 0)) {
            return TYPE_ERROR;
        } else {
            return ret;
        }
    }

    @Override
    public int getItemCount() {
        if (isError && (mData == null || mData.size() == 0)) {
            // Exactly one row, typed TYPE_ERROR by getItemViewType, which shows mErrorView.
            return 1;
        }
        return super.getItemCount();
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            return (K) new BaseViewHolder(new View(parent.getContext()));
        } else if (viewType == TYPE_ERROR) {
            return (K) new BaseViewHolder(mErrorView);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Placeholder and error holders have no item layout, so convert is never called for them.
        if (holder.getItemViewType() != TYPE_LOADING && holder.getItemViewType() != TYPE_ERROR) {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void replaceData(Collection<? extends T> data) {
        firstTime = false;
        isError = false;
        super.replaceData(data);
    }

    @Override
    public void setData(int index, T data) {
        firstTime = false;
        isError = false;
        super.setData(index, data);
    }

    @Override
    public void setNewData(List<T> data) {
        firstTime = false;
        isError = false;
        super.setNewData(data);
    }

    public LoadingAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Wrapping the error view in a persistent FrameLayout lets callers swap the error content,
     * since only the wrapper's children are replaced. The wrapper gets MATCH_PARENT params so it
     * fills the list.
     */
    public void setErrorView(View errorView) {
        if (null == mErrorView) {
            mErrorView = new FrameLayout(errorView.getContext());
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams params = mErrorView.getLayoutParams();
            if (null != params) {
                layoutParams.width = params.width;
                layoutParams.height = params.height;
            }
            mErrorView.setLayoutParams(layoutParams);
        }

        mErrorView.removeAllViews();
        mErrorView.addView(errorView);
    }

    /**
     * This is a no-op without a prior setErrorView, or when rows exist. Otherwise it empties the
     * data so getItemCount reports the single error row.
     */
    public void showErrorView() {
        if (null == mErrorView) {
            return;
        }

        if (null != getData() && getData().size() > 0) {
            return;
        }

        isError = true;
        firstTime = false;
        if (null != mData) {
            mData.clear();
        }
        notifyDataSetChanged();
    }
}
