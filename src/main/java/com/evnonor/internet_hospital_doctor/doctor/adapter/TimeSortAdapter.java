/*
 * Lists sort options, each a SortBean holding a mode label and a selected flag; the check icon
 * shows only on selected rows. Selection lives in the beans, so the caller flips the flags and
 * rebinds to update the icons.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;

public class TimeSortAdapter extends BaseQuickAdapter<TimeSortAdapter.SortBean, BaseViewHolder> {

    public TimeSortAdapter() {
        super(R.layout.item_sort_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortBean item) {
        ImageView imageView = helper.getView(R.id.iv_selected);
        if (item.isSelect()) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the icon's space rather than just hiding it.
            imageView.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_sort_mode, item.getMode());
    }

    /**
     * A plain holder; nothing here limits how many beans are selected at once.
     */
    public static class SortBean {
        private boolean select;
        private String mode;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }
    }
}
