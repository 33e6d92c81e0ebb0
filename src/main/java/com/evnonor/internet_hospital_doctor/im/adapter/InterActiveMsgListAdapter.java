/*
 * Binds interactive-message rows. Category 3 renders as a new platform question with no avatar.
 * Every other category renders as a like or helpful-mark from a named user. setMarkMessageRead
 * overrides each item's own read state for all rows at once. The avatar image source is chosen by
 * liker_type.
 */
package com.evnonor.internet_hospital_doctor.im.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResInteractiveMessage;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

public class InterActiveMsgListAdapter extends BaseQuickAdapter<ResInteractiveMessage.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * When true, every unread dot is hidden regardless of the item's is_read value.
     */
    private boolean isMarkMessageRead;

    public InterActiveMsgListAdapter(Context context) {
        super(R.layout.list_item_interactive_msg);
        this.context = context;
    }

    public void setMarkMessageRead(boolean isMarkMessageRead) {
        this.isMarkMessageRead = isMarkMessageRead;
        // A full redraw is needed so rows that are already bound pick up the new flag.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ResInteractiveMessage.DataBean item) {

        HeadImageView imgHead = helper.getView(R.id.img_head);
        TextView tvName = helper.getView(R.id.tv_nickname);
        TextView tvContent = helper.getView(R.id.tv_message);
        TextView tvTime = helper.getView(R.id.tv_date_time);
        // operate_time is parsed with DateUtil.parseServerTime before being formatted for display.
        tvTime.setText(TimeUtil.getTimeShowString(DateUtil.parseServerTime(item.getOperate_time())));

        // Rows are recycled, so each branch sets the avatar, content, tv_helper and tv_msg_fans
        // visibility explicitly; otherwise a row could keep the other branch's state.
        if (item.getCategory() == 3) {
            imgHead.setVisibility(View.GONE);
            tvName.setText("咨询平台有新问题啦！");
            // A null or empty description hides the content line entirely.
            if (TextUtils.isEmpty(item.getQuestion_description())){
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(item.getQuestion_description());
            }
            tvContent.setTextColor(Color.parseColor("#666666"));
            helper.setVisible(R.id.tv_helper, true); //是否是帮助
            helper.setGone(R.id.tv_msg_fans, false);
        } else {
            imgHead.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.VISIBLE);
            // Category 1 reads as a like; any other category apart from 3 reads as being marked
            // helpful.
            if (item.getCategory() == 1) {
                tvContent.setText("赞了你的回答");
            } else {
                tvContent.setText("将你的回答选为有帮助");
            }
            tvContent.setTextColor(Color.parseColor("#999999"));
            // liker_type 1 appends the doctor suffix, so a name X is shown as X医生; any other type
            // shows the bare name.
            tvName.setText(item.getName() + (item.getLiker_type() == 1 ? "医生" : ""));
            helper.setGone(R.id.tv_helper, false);
            helper.setVisible(R.id.tv_msg_fans, item.getIs_fan());
        }
        if (isMarkMessageRead) {
            helper.setVisible(R.id.img_msg_status, false);
        } else {
            helper.setVisible(R.id.img_msg_status, !item.isIs_read());
        }
        // liker_type 2 loads a patient portrait and any other value loads a doctor portrait; this
        // also runs for category 3, where the avatar is hidden.
        if (item.getLiker_type() == 2) {
            GlideUtils.loadPatientImage(context, item.getPortrait(), imgHead);
        } else {
            GlideUtils.loadDoctorImage(context, item.getPortrait(), imgHead);
        }
    }
}
