package com.netease.nim.doctor.chatroom;

import com.netease.nim.doctor.session.extension.CustomAttachParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

/**
 * Chat rooms (the live broadcast's comment room) carry the same custom messages as sessions, so
 * they read them with the app's parser.
 */
public class ChatRoomSessionHelper {

    private static boolean inited;

    public static void init() {
        if (!inited) {
            inited = true;
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        }
    }
}
