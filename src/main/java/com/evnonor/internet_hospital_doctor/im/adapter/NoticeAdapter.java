/*
 * Binds notice rows: title, formatted send time, summary, an optional cover image and an unread
 * dot. The dot follows is_readed == 0 unless setMarkMessageRead(true) hides it on every row, and
 * that setter redraws the list.
 */
package com.evnonor.internet_hospital_doctor.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMessage;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

public class NoticeAdapter extends BaseQuickAdapter<ResMessage.DataBean, BaseViewHolder> {
    private boolean isMarkMessageRead;

    public NoticeAdapter() {
        super(R.layout.list_item_notice);
    }

    public void setMarkMessageRead(boolean isMarkMessageRead) {
        this.isMarkMessageRead = isMarkMessageRead;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ResMessage.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, TimeUtil.getTimeShowString(DateUtil.parseServerTime(item.getPre_send_time())));
        helper.setText(R.id.tv_content, item.getContent_remark());
        ImageView ivContent = helper.getView(R.id.iv_content);
        // The context comes from the row's view, because this adapter keeps no context of its own.
        Context context = ivContent.getContext();
        // A null or empty cover hides the image, so a recycled row never shows the previous item's
        // cover.
        if (!TextUtils.isEmpty(item.getCover_pic())) {
            GlideUtils.loadCoverImage(context, item.getCover_pic(), ivContent);
            ivContent.setVisibility(View.VISIBLE);
        } else {
            ivContent.setVisibility(View.GONE);
        }
        if (isMarkMessageRead) {
            helper.setVisible(R.id.iv_red_dot, false);
        } else {
            // is_readed 0 means unread; any other value hides the dot.
            helper.setVisible(R.id.iv_red_dot, item.getIs_readed() == 0);
        }
    }
}
