/*
 * Base list adapter for collected content with two modes. In normal mode a row tap passes the item
 * to OnDraftClickListener; in select mode a row tap flips that row's checkbox and adds or removes
 * its uid in a set. Switching modes swaps the row click listener on the superclass and clears the
 * selection, and replaceData also returns to normal mode. After each selection change the count
 * goes to OnItemSelectListener. Subclasses read the state through isInSelectMode and isSelect when
 * they bind a row. Until switchToNormalMode or replaceData runs, this class installs no row click
 * listener.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHealthContentList;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class CollectionsBaseAdapter extends BaseQuickAdapter<ResHealthContentList.PageData, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private boolean selectMode = false;
    /**
     * Holds uids, not positions, so the selection does not depend on row order; its size is the
     * selected count sent to listeners.
     */
    private Set<String> selectItemIds = new HashSet<>();
    protected Context context;

    private CollectionsBaseAdapter.OnDraftClickListener onDraftClickListener;

    public void setOnDraftClickListener(CollectionsBaseAdapter.OnDraftClickListener onDraftClickListener) {
        this.onDraftClickListener = onDraftClickListener;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * Stores the context for subclasses; no row click listener is set here.
     */
    public CollectionsBaseAdapter(Context context, int layoutResId, List<ResHealthContentList.PageData> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * 切换到编辑模式，显示多选框
     */
    public void switchToSelectMode() {
        // Clears the previous selection so select mode always starts with nothing ticked.
        selectItemIds.clear();
        selectMode = true;
        super.setOnItemClickListener(mDeleteClickListener);
        // Redraws every row so the checkboxes appear; falls back to a full refresh when there is
        // no data list.
        if (getData() != null) {
            notifyItemRangeChanged(0, getData().size());
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * 切换到普通模式，不显示多选框
     */
    public void switchToNormalMode() {
        selectItemIds.clear();
        selectMode = false;
        // Makes this adapter the row listener again, so taps go to onItemClick and the draft
        // listener.
        super.setOnItemClickListener(this);
        if (getData() != null) {
            notifyItemRangeChanged(0, getData().size());
        } else {
            notifyDataSetChanged();
        }
    }

    private OnItemSelectListener onItemSelectListener;

    /**
     * 选中/不选中所有文章
     */
    public void selectAll() {
        // Toggles by count: with 5 rows and 3 selected, all 5 uids are added; a second call finds
        // 5 equal to 5 and clears them. If two rows share a uid, the set stays smaller than the
        // row count, so repeated calls keep selecting.
        if (getData() != null && selectItemIds.size() == getData().size()) {
            selectItemIds.clear();
        } else {
            if (getData() != null && getData().size() > 0) {
                for (int i = 0; i < getData().size(); i++) {
                    ResHealthContentList.PageData info = getData().get(i);
                    selectItemIds.add(info.getUid());
                }
            }
        }
        if (onItemSelectListener != null) {
            onItemSelectListener.onSelect(selectItemIds.size());
        }
        // A full refresh, since every row's checkbox may have changed.
        notifyDataSetChanged();
    }

    protected boolean isInSelectMode() {
        return selectMode;
    }

    protected boolean isSelect(ResHealthContentList.PageData item) {
        return selectItemIds.contains(item.getUid());
    }

    /**
     * Returns a fixed-size copy in HashSet order; changing the selection later does not change the
     * list, and adding to or removing from it throws.
     */
    public List<String> getSelectItemIds() {
        return Arrays.asList(selectItemIds.toArray(new String[0]));
    }

    /**
     * 编辑模式下，item的点击事件，默认点击切换选中状态
     */
    private BaseQuickAdapter.OnItemClickListener mDeleteClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Expects each row layout to contain cb_select. Flips the box first, then passes it to
            // onItemChildClick, which reads the new checked state to update the set.
            CheckBox checkBox = view.findViewById(R.id.cb_select);
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
            } else {
                checkBox.setChecked(true);
            }
            onItemChildClick(adapter, checkBox, position);
        }
    };

    /**
     * 普通模式下item点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks the item up in the adapter's current data by position; with no draft listener set,
        // the tap does nothing.
        ResHealthContentList.PageData model = (ResHealthContentList.PageData) adapter.getData().get(position);
        if (onDraftClickListener != null) {
            onDraftClickListener.draftClick(model);
        }
    }

    /**
     * 编辑模式下item的选中/取消选中操作
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ResHealthContentList.PageData model = (ResHealthContentList.PageData) adapter.getData().get(position);
        // The view must be a CheckBox; its state after the flip decides whether the uid is added
        // or removed, and adding an existing uid leaves the set unchanged.
        CheckBox checkBox = ((CheckBox) view);
        if (checkBox.isChecked()) {
            selectItemIds.add(model.getUid());
        } else {
            selectItemIds.remove(model.getUid());
        }
        if (onItemSelectListener != null) {
            onItemSelectListener.onSelect(selectItemIds.size());
        }
    }

    @Override
    public void replaceData(Collection<? extends ResHealthContentList.PageData> data) {
        // New data leaves select mode (flag and row listener) and clears the selection before the
        // rows are swapped, so stale uids are not carried over.
        selectMode = false;
        super.setOnItemClickListener(this);
        selectItemIds.clear();
        super.replaceData(data);
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * Receives the number of selected uids after each change, for example 0 after selectAll clears
     * everything.
     */
    public interface OnItemSelectListener {
        void onSelect(int n);
    }

    public interface OnDraftClickListener {
        void draftClick(ResHealthContentList.PageData pageData);
    }
}
