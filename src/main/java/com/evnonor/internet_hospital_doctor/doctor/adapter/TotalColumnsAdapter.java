/*
 * A single-selection list of columns in which selectedPosition holds the highlighted adapter
 * position. setOnItemClickListener wraps the caller's listener, so a click first stores the
 * position, then calls the listener, then rebinds every row. Rebinding lets convert move the
 * selected state, and setSelectedPosition does the same from code.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;

public class TotalColumnsAdapter extends BaseQuickAdapter<ResColumnList.DataBean, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no row starts selected.
     */
    private int selectedPosition = -1;
    private Context context;

    public TotalColumnsAdapter(Context context) {
        super(R.layout.education_item_column, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResColumnList.DataBean item) {
        helper.setText(R.id.tv_name, item.getName_cn());

        // Selection is set both ways so a recycled row does not keep an old highlight.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.itemView.setSelected(true);
        } else {
            helper.itemView.setSelected(false);
        }
    }

    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        // The wrapper is installed even when the listener is null, so clicks still update the
        // selection.
        super.setOnItemClickListener(new OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored before the callback, so getSelectedPosition already
                // returns the new value inside the caller's listener.
                selectedPosition = position;
                if (listener != null) {
                    listener.onItemClick(adapter, view, position);
                }
                notifyDataSetChanged();
            }
        });
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
