/*
 * Lists the child departments of one category and draws the selected row in the primary colour and
 * bold. Clicks go through a wrapper that records the clicked position as both the stored and the
 * highlighted index before calling the caller's listener. restoreSelectedIndex resets the
 * highlight to the stored index.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDepartmentListBean;

public class DepartmentNameAdapter extends BaseQuickAdapter<ResDepartmentListBean.DataBean.ChildrenBean,BaseViewHolder>{



    /**
     * -1 means no highlighted row. The value is compared against adapter positions in convert.
     */
    int selectedItemIndex = -1;

    int reallySelectedIndex = -1;

    public DepartmentNameAdapter() {
        super(R.layout.item_secondary_name,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResDepartmentListBean.DataBean.ChildrenBean item) {
        TextView tv_name= helper.itemView.findViewById(R.id.tv_name);
        tv_name.setText(item.getName());
        // Both colour and typeface are reset in each branch so recycled rows do not keep the
        // previous row's styling.
        if (helper.getAdapterPosition()==selectedItemIndex){
            tv_name.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.colorPrimary));
            tv_name.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            tv_name.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.color_545454));
            tv_name.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

    }
    public void setSelectedItemIndex(int selectedItemIndex) {
        this.selectedItemIndex = selectedItemIndex;
        notifyDataSetChanged();
    }
    public void setReallySelectedIndex(int reallySelectedIndex) {
        this.reallySelectedIndex = reallySelectedIndex;
        notifyDataSetChanged();
    }
    public int getSelectedItemIndex() {
        return selectedItemIndex;
    }


    public int getReallySelectedIndex() {
        return reallySelectedIndex;
    }

    // 重置选中 Index
    public void restoreSelectedIndex() {
        // An empty or null list leaves both indices untouched.
        if (mData == null || mData.size() == 0) {
            return;
        }
        // Unlike the category adapter, restoring here only redraws and does not replay a click to
        // the listener.
        selectedItemIndex = reallySelectedIndex;
        notifyDataSetChanged();

    }
    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        // The wrapper is installed even when listener is null, so clicks still update both
        // indices. The indices change before the caller's listener runs, so a listener that reads
        // getSelectedItemIndex already sees the clicked position. The wrapper does not call
        // notifyDataSetChanged, so the new highlight is drawn on the next refresh.
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                reallySelectedIndex = position;
                selectedItemIndex = reallySelectedIndex;

                if (listener != null) {
                    listener.onItemClick(adapter, view, position);
                }
            }
        });
    }



}
