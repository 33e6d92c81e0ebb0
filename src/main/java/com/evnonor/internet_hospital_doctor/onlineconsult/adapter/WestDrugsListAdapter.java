/*
 * Renders each drug of a prescription being edited as a row with name, specification, dosage form,
 * quantity, usage and price. Rows whose usage data is incomplete show a red prompt to edit usage.
 * Two flags decide whether the edit area and delete icon are shown, and a type value adds one more
 * completeness check. Edit and delete taps go to the adapter's child-click listener, so the owning
 * screen does the editing and removing.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.util.NumUtils;

import java.util.ArrayList;
import java.util.List;

public class WestDrugsListAdapter extends BaseQuickAdapter<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean, BaseViewHolder> {
    /**
     * Only the value 10 changes behaviour: it makes an empty days-of-medication count as
     * incomplete usage.
     */
    private int type;
    private boolean onlyShow = false;
    private boolean showDelete = true;
    private List<String> mGroups = new ArrayList<>();

    public WestDrugsListAdapter() {
        super(R.layout.item_drugs_layout);
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Unlike setShowDelete, this does not refresh the list, so rows already bound keep their old
     * state until they are next bound.
     */
    public void setOnlyShow(boolean onlyShow) {
        this.onlyShow = onlyShow;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so the delete icon changes at once.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean item) {
        helper.setText(R.id.tv_name, item.getName().trim());
        // BaseQuickAdapter's setGone with false sets the view to GONE, so the group label never
        // takes space in this layout.
        helper.setGone(R.id.tv_group, false);
        // Specification and dosage form fill the two placeholders of the text_usage string
        // resource.
        helper.setText(R.id.tv_specification, mContext.getResources().getString(R.string.text_usage, item.getSpecifications(), item.getDosage_form()));

        // The edit area and delete icon follow onlyShow and showDelete on every bind.
        helper.setVisible(R.id.edit_ll, !onlyShow);

        helper.setVisible(R.id.iv_delete, showDelete);

        TextView num = helper.itemView.findViewById(R.id.tv_num);
        // The quantity text is cleared when dose total is empty. The null-usage branch
        // below clears it.
        if (!TextUtils.isEmpty(item.getDose_total())) {
            // A dose total of "3" displays as "x3".
            num.setText("x" + item.getDose_total());
        } else {
            num.setText("");
        }

        TextView tvUsage = helper.itemView.findViewById(R.id.tv_usage);
        // A missing usage format or an empty dose total both end in the red prompt to edit usage.
        // The null-format case blanks the quantity even when a dose total is set.
        if (item.getUsage_format() != null) {
            tvUsage.setTextColor(mContext.getResources().getColor(R.color.color_575757));
            // The usage text is set first and then overwritten in the same bind when the dose
            // total is null or empty.
            helper.setText(R.id.tv_usage, "用法:" + item.getUsage_format());
            if (item.getDose_total() == null || item.getDose_total().isEmpty()) {
                helper.setText(R.id.tv_usage, "请编辑用法用量");
                tvUsage.setTextColor(mContext.getResources().getColor(R.color.color_ff736e));
            }
        } else {
            tvUsage.setTextColor(mContext.getResources().getColor(R.color.color_ff736e));
            helper.setText(R.id.tv_usage, "请编辑用法用量");
            num.setText("");
        }

        // This check runs after the usage branches, so with type 10 an empty days value turns even
        // a complete usage row red. getDays_of_medication must not return null here, because
        // isEmpty is called on it directly.
        if (type == 10) {//用药天数为空时提示
            if (item.getDays_of_medication().isEmpty()) {
                tvUsage.setTextColor(mContext.getResources().getColor(R.color.color_ff736e));
                helper.setText(R.id.tv_usage, "请编辑用法用量");
            }
        }

        TextView typeTv = helper.itemView.findViewById(R.id.tv_money);
        if (!TextUtils.isEmpty(item.getStock_price())) {
            // The stock price string must parse as a float, or parseFloat throws
            // NumberFormatException. A price of "12.5" is parsed and passed to
            // NumUtils.getNumWith2Decimal, and the result is shown after "¥".
            float value = Float.parseFloat(item.getStock_price());
            typeTv.setText("¥" + NumUtils.getNumWith2Decimal(Float.valueOf(value)));
        }


        // Both icons are child-click targets, so the owning screen's listener tells edit from
        // delete by view id.
        helper.addOnClickListener(R.id.iv_edit);
        helper.addOnClickListener(R.id.iv_delete);


    }

    public void clearGroup() {
        mGroups.clear();
    }
}
