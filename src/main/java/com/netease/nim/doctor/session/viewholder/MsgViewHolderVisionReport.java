/*
 * Binds a centred vision-report card with no state of its own: the views are looked up on every
 * bind. The status field decides the tips text and whether tapping the tips view posts
 * JUMP_VISION_REPORT with the order_id on the EventBus.
 */
package com.netease.nim.doctor.session.viewholder;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.doctor.R;
import com.netease.nim.doctor.session.extension.VisionReportAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.eventbus.CommonEvent;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义消息展示
 */
public class MsgViewHolderVisionReport extends MsgViewHolderBase {

    public MsgViewHolderVisionReport(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_vision;
    }

    @Override
    protected boolean isMiddleItem() {
        // true 状态聊天 标签 居中
        return true;
    }



    /**
     * Empty because bindContentView finds its views itself on each bind.
     */
    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {

        VisionReportAttachment attachment = (VisionReportAttachment) message.getAttachment();

        if (attachment != null){

            // Captured by the click listener, which reads it at tap time.
            final JSONObject jo = attachment.getJson();

            TextView titleView = this.view.findViewById(R.id.tv_title);

            TextView tipsView = this.view.findViewById(R.id.tips);

            // A missing status key counts as 0, which keeps the default tips text and the click
            // listener.
            int status = jo.containsKey("status")? jo.getInteger("status") : 0;

            if (status == 1){

                // Only status 1 changes the text; other statuses leave whatever the view already
                // shows.
                tipsView.setText("查看确认报告");
            }
            // For status 2 any earlier listener is cleared in this bind. order_id is read at tap time.
            if (status != 2 && tipsView != null) {
                tipsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new CommonEvent(CommonEvent.JUMP_VISION_REPORT, jo.getString("order_id")));
                    }
                });
            } else if (tipsView != null) {
                tipsView.setOnClickListener(null);
            }
        }
    }
}
