/*
 * Sends a custom message carrying a new GuessAttachment to the current session. The builder
 * depends on the session type: chat rooms use ChatRoomMessageBuilder, and every other session uses
 * MessageBuilder, with the attachment's description as the message text.
 */
package com.netease.nim.doctor.session.action;

import com.netease.nim.doctor.R;
import com.netease.nim.doctor.session.extension.GuessAttachment;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class GuessAction extends BaseAction {

    public GuessAction() {
        super(R.mipmap.icon_doctor_imchat_fist, R.string.input_panel_guess);
    }

    @Override
    public void onClick() {
        // 实例化自定义的Attachment
        GuessAttachment attachment = new GuessAttachment();
        IMMessage message;
        // A null container falls through to the ordinary message path, not the chat room path.
        if (getContainer() != null && getContainer().sessionType == SessionTypeEnum.ChatRoom) {
            // 聊天室消息
            message = ChatRoomMessageBuilder.createChatRoomCustomMessage(getAccount(), attachment);
        } else {
            // 其它群组或者个人形态的消息
            message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), attachment.getValue().getDesc(), attachment);
        }
        sendMessage(message);
    }
}
