/*
 * Lists plain strings for a single-choice dialog. The row at the selected position gets one text
 * color and the other rows another, and the divider under the last row is hidden.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;

public class DialogTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Integer mSelectPosition;

    /**
     * Only stores the position; rows already bound keep their colors until they are bound again.
     * While it is null, convert leaves text colors unchanged.
     */
    public void setSelectPosition(Integer selectPosition) {
        mSelectPosition = selectPosition;
    }

    public DialogTextAdapter() {
        super(R.layout.list_item_dialog_single_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.tv_item);
        tv.setText(item);

        if (mSelectPosition != null) {
            if (helper.getPosition() == mSelectPosition) {
                tv.setTextColor(tv.getContext().getResources().getColor(R.color.color_1773FC));
            } else {
                tv.setTextColor(tv.getContext().getResources().getColor(R.color.color_afb1be));
            }
        }

        // The row at the last layout position hides v_line; for example, with 3 items only
        // position 2 has no divider.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            helper.setVisible(R.id.v_line, false);
        } else {
            helper.setVisible(R.id.v_line, true);
        }
    }
}
