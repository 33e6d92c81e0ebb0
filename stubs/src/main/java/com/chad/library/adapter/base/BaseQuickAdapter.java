/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registry here): only the members this app calls. */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.loadmore.DefaultLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a data list: a subclass binds one item in convert. Rows are laid out as
 * data rows, then the footer view, then the load-more row; with no data and an empty view set, the
 * empty view is the only row. Click positions are data indexes.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int LOADING_VIEW = 0x10000222;
    private static final int FOOTER_VIEW = 0x10000333;
    private static final int EMPTY_VIEW = 0x10000555;

    protected Context mContext;
    protected List<T> mData;
    private final int layoutResId;
    private RecyclerView recyclerView;

    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    private FrameLayout emptyLayout;
    private View emptyView;
    private LinearLayout footerLayout;

    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable;
    private int loadStatus = LoadMoreView.STATUS_DEFAULT;
    private boolean loadEndGone;
    private LoadMoreView loadMoreView = new DefaultLoadMoreView();

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.layoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Takes the list itself as the data; also restarts load-more paging. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        resetLoadMore();
        notifyDataSetChanged();
    }

    /** Copies the items into the current list; also restarts load-more paging. */
    public void replaceData(Collection<? extends T> data) {
        List<T> copy = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        mData.clear();
        mData.addAll(copy);
        resetLoadMore();
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyInserted(mData.size() - 1, 1);
    }

    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(newData);
        notifyInserted(start, newData.size());
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(index);
    }

    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    private void notifyInserted(int start, int count) {
        if (start == 0) {
            // The empty view (if any) was the only row.
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, count);
        }
    }

    // ---- expandable rows ----

    /** Puts the sub items (and theirs, where expanded) after the row; returns how many were added. */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        T item = getItem(position);
        if (!(item instanceof AbstractExpandableItem) || ((AbstractExpandableItem<?>) item).isExpanded()) {
            return 0;
        }
        AbstractExpandableItem<?> expandable = (AbstractExpandableItem<?>) item;
        List<Object> rows = new ArrayList<>();
        visibleSubRows(expandable, rows);
        expandable.setExpanded(true);
        mData.addAll(position + 1, (List<T>) (List<?>) rows);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, rows.size());
        return rows.size();
    }

    /** Takes the row's shown sub rows out again; returns how many were removed. */
    public int collapse(int position) {
        T item = getItem(position);
        if (!(item instanceof AbstractExpandableItem) || !((AbstractExpandableItem<?>) item).isExpanded()) {
            return 0;
        }
        AbstractExpandableItem<?> expandable = (AbstractExpandableItem<?>) item;
        List<Object> rows = new ArrayList<>();
        visibleSubRows(expandable, rows);
        int count = Math.min(rows.size(), mData.size() - position - 1);
        mData.subList(position + 1, position + 1 + count).clear();
        expandable.setExpanded(false);
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    private static void visibleSubRows(AbstractExpandableItem<?> item, List<Object> out) {
        if (item.getSubItems() == null) {
            return;
        }
        for (Object sub : item.getSubItems()) {
            out.add(sub);
            if (sub instanceof AbstractExpandableItem && ((AbstractExpandableItem<?>) sub).isExpanded()) {
                visibleSubRows((AbstractExpandableItem<?>) sub, out);
            }
        }
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    void dispatchChildClick(BaseViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        if (onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    // ---- empty and footer views ----

    public void setEmptyView(View view) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(view.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        detach(view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        emptyLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.height));
        emptyView = view;
        notifyDataSetChanged();
    }

    /** Inflates into the RecyclerView given to bindToRecyclerView. */
    public void setEmptyView(int layoutResId) {
        if (recyclerView == null) {
            throw new IllegalStateException("bindToRecyclerView must come before setEmptyView(int)");
        }
        setEmptyView(LayoutInflater.from(recyclerView.getContext()).inflate(layoutResId, recyclerView, false));
    }

    public View getEmptyView() {
        return emptyView;
    }

    /** The one footer row, shown after the data. */
    public void setFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        footerLayout.removeAllViews();
        detach(footer);
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    private boolean showsEmpty() {
        return emptyView != null && mData.isEmpty();
    }

    private int footerCount() {
        return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0;
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.loadMoreEnable = true;
        this.loadStatus = LoadMoreView.STATUS_DEFAULT;
        if (this.recyclerView == null) {
            this.recyclerView = recyclerView;
        }
    }

    /** Turning it on also allows the next request after an earlier loadMoreEnd. */
    public void setEnableLoadMore(boolean enable) {
        int before = loadMoreCount();
        loadMoreEnable = enable;
        if (enable) {
            loadStatus = LoadMoreView.STATUS_DEFAULT;
        }
        notifyLoadMoreRow(before);
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    /** The page arrived; the next one is asked for when the load-more row shows again. */
    public void loadMoreComplete() {
        int before = loadMoreCount();
        loadStatus = LoadMoreView.STATUS_DEFAULT;
        notifyLoadMoreRow(before);
    }

    /** No further pages: shows "no more data", or no row at all when gone is true. */
    public void loadMoreEnd(boolean gone) {
        int before = loadMoreCount();
        loadStatus = LoadMoreView.STATUS_END;
        loadEndGone = gone;
        notifyLoadMoreRow(before);
    }

    /** The page failed; tapping the row asks again. */
    public void loadMoreFail() {
        int before = loadMoreCount();
        loadStatus = LoadMoreView.STATUS_FAIL;
        notifyLoadMoreRow(before);
    }

    private void resetLoadMore() {
        loadStatus = LoadMoreView.STATUS_DEFAULT;
        loadEndGone = false;
    }

    private int loadMoreCount() {
        if (loadMoreListener == null || !loadMoreEnable || mData.isEmpty()) {
            return 0;
        }
        return loadStatus == LoadMoreView.STATUS_END && loadEndGone ? 0 : 1;
    }

    private void notifyLoadMoreRow(int countBefore) {
        int position = mData.size() + footerCount();
        int after = loadMoreCount();
        if (showsEmpty()) {
            return;
        }
        if (countBefore == 1 && after == 1) {
            notifyItemChanged(position);
        } else if (countBefore == 1) {
            notifyItemRemoved(position);
        } else if (after == 1) {
            notifyItemInserted(position);
        }
    }

    private void requestLoadMore() {
        if (loadStatus != LoadMoreView.STATUS_DEFAULT || loadMoreCount() == 0) {
            return;
        }
        loadStatus = LoadMoreView.STATUS_LOADING;
        final RequestLoadMoreListener listener = loadMoreListener;
        if (recyclerView != null) {
            // Not from inside the bind pass: the listener usually changes the data.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMoreRequested();
                }
            });
        } else {
            listener.onLoadMoreRequested();
        }
    }

    // ---- RecyclerView.Adapter ----

    public void bindToRecyclerView(RecyclerView recyclerView) {
        // Binding again only replaces the RecyclerView here, whereas the library throws when a
        // RecyclerView is already bound, including one given earlier to setOnLoadMoreListener.
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    @Override
    public int getItemCount() {
        if (showsEmpty()) {
            return 1;
        }
        return mData.size() + footerCount() + loadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) {
            return EMPTY_VIEW;
        }
        if (position < mData.size()) {
            return getDefItemViewType(position);
        }
        return position == mData.size() && footerCount() == 1 ? FOOTER_VIEW : LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        final K holder;
        if (viewType == LOADING_VIEW) {
            holder = createBaseViewHolder(loadMoreView.createView(parent));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadStatus == LoadMoreView.STATUS_FAIL) {
                        loadStatus = LoadMoreView.STATUS_DEFAULT;
                        notifyItemChanged(holder.getAdapterPosition());
                    }
                }
            });
        } else if (viewType == EMPTY_VIEW) {
            detach(emptyLayout);
            holder = createBaseViewHolder(emptyLayout);
        } else if (viewType == FOOTER_VIEW) {
            detach(footerLayout);
            holder = createBaseViewHolder(footerLayout);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            // Set before convert ever runs, so a listener that convert puts on itemView wins.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        holder.adapter = this;
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layoutResId);
    }

    K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /**
     * Always builds a plain BaseViewHolder cast to K, whereas the library finds the adapter's own
     * K subclass by reflection and instantiates it; a subclass whose K is narrower than
     * BaseViewHolder gets no such holder unless it overrides this method.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            loadMoreView.convert(holder, loadStatus);
            requestLoadMore();
        } else if (viewType != EMPTY_VIEW && viewType != FOOTER_VIEW) {
            convert(holder, getItem(position));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        this.mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // Empty, footer and load-more rows take the whole width of a grid.
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup before = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == EMPTY_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW) {
                        return grid.getSpanCount();
                    }
                    return before.getSpanSize(position);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
