package com.netease.nim.doctor.session.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.netease.nim.doctor.R;
import com.netease.nim.doctor.databinding.RedPacketItemBinding;
import com.netease.nim.doctor.session.extension.RedPacketAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.velnetor.normallib.rp.ui.RpDetailActivity;

/**
 * A red packet in the chat: its blessing, name and what a tap does, on the received (bri_rev) or
 * sent (bri_send) side. A tap opens the packet's detail in the red-packet library for the
 * logged-in doctor; the library's server decides what the doctor may see.
 */
public class MsgViewHolderRedPacket extends MsgViewHolderBase {
    /** fromKey of RpDetailActivity: 1 the sender looks at his packet, 2 a receiver at the one he got. */
    private static final int FROM_SENT = 1;
    private static final int FROM_RECEIVED = 2;

    private RedPacketItemBinding binding;

    public MsgViewHolderRedPacket(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.red_packet_item;
    }

    @Override
    protected void inflateContentView() {
        // the layout's root has no id: it is the parent of its groups
        binding = RedPacketItemBinding.bind((View) view.findViewById(R.id.bri_rev).getParent());
    }

    @Override
    protected void bindContentView() {
        if (message.getAttachment() == null) {
            return;
        }
        RedPacketAttachment attachment = (RedPacketAttachment) message.getAttachment();
        String title = TextUtils.isEmpty(attachment.getTitle()) ? "红包" : attachment.getTitle();
        boolean received = isReceivedMessage();
        binding.briRev.setVisibility(received ? View.VISIBLE : View.GONE);
        binding.briSend.setVisibility(received ? View.GONE : View.VISIBLE);
        if (received) {
            binding.tvBriMessRev.setText(attachment.getContent());
            binding.tvBriNameRev.setText(title);
            binding.tvBriTargetRev.setText("领取红包");
        } else {
            binding.tvBriMessSend.setText(attachment.getContent());
            binding.tvBriNameSend.setText(title);
            binding.tvBriTargetSend.setText("查看红包");
        }
    }

    @Override
    protected void onItemClick() {
        RedPacketAttachment attachment = (RedPacketAttachment) message.getAttachment();
        if (attachment == null || TextUtils.isEmpty(attachment.getRpId()) || !(context instanceof Activity)) {
            return;
        }
        UserManager user = UserManager.get();
        RpDetailActivity.start((Activity) context, isReceivedMessage() ? FROM_RECEIVED : FROM_SENT,
                user.getDoctorId(), user.getToken(), attachment.getRpId(),
                user.getDoctorName(), user.getUserInfo().getPortrait());
    }
}
