/*
 * Shows an opened-red-packet notice in the chat list. The base holder inflates the layout,
 * inflateContentView binds it, and bindContentView refills the single text view from the
 * attachment's getDesc each time the row is bound. The three boolean overrides centre it with no
 * bubble or avatar.
 */
package com.netease.nim.doctor.session.viewholder;

import com.netease.nim.doctor.R;
import com.netease.nim.doctor.databinding.RedPacketOpenItemBinding;
import com.netease.nim.doctor.session.extension.RedPacketOpenedAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * The notice that a red packet was opened ("张三领取了你的红包"), centred without head or bubble.
 */
public class MsgViewHolderOpenRedPacket extends MsgViewHolderBase {

    private RedPacketOpenItemBinding binding;

    public MsgViewHolderOpenRedPacket(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.red_packet_open_item;
    }

    @Override
    protected void inflateContentView() {
        // The binding is taken from the view with id packet_ll, so the layout must keep that id.
        binding = RedPacketOpenItemBinding.bind(view.findViewById(R.id.packet_ll));
    }

    @Override
    protected void bindContentView() {
        if (message.getAttachment() == null) {
            return;
        }
        // The cast assumes only RedPacketOpenedAttachment messages reach this holder; another
        // attachment type throws ClassCastException.
        RedPacketOpenedAttachment attachment = (RedPacketOpenedAttachment) message.getAttachment();
        binding.packetMessage.setText(attachment.getDesc(message.getSessionType(), message.getSessionId()));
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
}
