/*
 * Handles messages that must not stay visible: the row uses an empty layout with no bubble or
 * avatar, and each time the list binds it the message is deleted from the local chat history
 * through the NIM MsgService.
 */
package com.netease.nim.doctor.session.viewholder;

import com.netease.nim.doctor.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 隐藏消息，显示时从本地聊天记录中删除
 */

public class MsgViewHolderHidden extends MsgViewHolderBase {

    public MsgViewHolderHidden(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_hidden;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    public void convert(BaseViewHolder holder, IMMessage message, int position, boolean
            isScrolling) {
        // The base binding runs before the delete so the row is laid out for this pass; the delete
        // call is repeated on every rebind of this row.
        super.convert(holder, message, position, isScrolling);
        NIMClient.getService(MsgService.class).deleteChattingHistory(this.message);
    }
}
