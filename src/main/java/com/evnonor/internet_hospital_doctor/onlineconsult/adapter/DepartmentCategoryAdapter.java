/*
 * Lists top-level department categories and highlights one row: bold text on white for the
 * selected position, normal text on transparent for the rest. The adapter keeps two indices.
 * selectedItemIndex is what is drawn, and reallyItemIndex is a stored index that
 * restoreSelectedIndex copies back into the selection. Both setters redraw the whole list.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDepartmentListBean;

public class DepartmentCategoryAdapter extends BaseQuickAdapter<ResDepartmentListBean.DataBean,BaseViewHolder> {

    /**
     * -1 means no row is highlighted, since adapter positions start at 0.
     */
    int selectedItemIndex = -1;

    int reallyItemIndex = -1;
    public DepartmentCategoryAdapter() {
        super(R.layout.item_secondary_category,null);

    }

    @Override
    protected void convert(BaseViewHolder helper, ResDepartmentListBean.DataBean item) {
        TextView tv_category= helper.itemView.findViewById(R.id.tv_category);
        tv_category.setText(item.getName());
        // Every property is set in both branches because recycled rows keep whatever styling they
        // were last bound with.
        if (helper.getAdapterPosition()==selectedItemIndex){
            helper.itemView.setSelected(true);
            tv_category.setSelected(true);
            tv_category.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_category.setBackgroundColor(Color.WHITE);
        }else {
            helper.itemView.setSelected(false);
            tv_category.setSelected(false);
            tv_category.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_category.setBackgroundColor(Color.TRANSPARENT);
        }

    }
    public void setSelectedItemIndex(int selectedItemIndex) {
        this.selectedItemIndex = selectedItemIndex;
        notifyDataSetChanged();
    }

    public int getSelectedItemIndex() {
        return selectedItemIndex;
    }

    public int getReallyItemIndex() {
        return reallyItemIndex;
    }

    public void setReallyItemIndex(int reallyItemIndex) {
        this.reallyItemIndex = reallyItemIndex;
        notifyDataSetChanged();
    }

    // 重置选中 Index
    public void restoreSelectedIndex() {
        // With no data there is nothing to restore, and the click listener is not called with a
        // position that has no item.
        if (mData == null || mData.size() == 0) {
            return;
        }
        selectedItemIndex = reallyItemIndex;
        // The restored index is replayed as a click with a null view, so the listener must accept
        // a null view. If reallyItemIndex is still -1, the listener receives position -1.
        if (getOnItemClickListener() != null) {
            getOnItemClickListener().onItemClick(this, null, selectedItemIndex);
        }
        notifyDataSetChanged();

    }
}
