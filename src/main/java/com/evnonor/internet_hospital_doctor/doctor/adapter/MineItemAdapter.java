/*
 * Shows the personal-page menu entries, each with a name and an icon resource. Only the entry
 * whose name is exactly "设置" can show a red dot, and it shows while UserManager reports the
 * profile as incomplete.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.MineItem;

public class MineItemAdapter extends BaseQuickAdapter<MineItem, BaseViewHolder> {

    private boolean dotIsShow = false;

    public MineItemAdapter() {
        super(R.layout.item_mine_service);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineItem item) {
        helper.setText(R.id.tv_item_name, item.itemName);
        ImageView imageView = helper.getView(R.id.iv_mine_icon);
        imageView.setImageResource(item.resId);
        // The entry is matched by its display text, so renaming it in the data would remove its
        // dot.
        if (TextUtils.equals(item.itemName, "设置")) {
            helper.setVisible(R.id.view_red_dot, !UserManager.isInfoComplete());
        } else {
            helper.setVisible(R.id.view_red_dot, false);
        }


    }

    /**
     * Calling this rebinds every row, so the settings dot is checked against
     * UserManager.isInfoComplete() again.
     */
    public void setUpdateDotShow(boolean showDots) {
        dotIsShow = showDots;
        notifyDataSetChanged();
    }
}
