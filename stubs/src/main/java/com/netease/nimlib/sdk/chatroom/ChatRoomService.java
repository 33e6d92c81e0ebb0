/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk.chatroom;

import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.LocalFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MessageImpl;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Local chat rooms: entering an id makes a room; its messages are kept until the room is left. */
public class ChatRoomService {
    private final Map<String, List<ChatRoomMessage>> rooms = new HashMap<>();

    /** An empty room id fails with 404. */
    public synchronized AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        if (data == null || TextUtils.isEmpty(data.getRoomId())) {
            return LocalFuture.failed(ResponseCode.RES_ENONEXIST);
        }
        if (!rooms.containsKey(data.getRoomId())) {
            rooms.put(data.getRoomId(), new ArrayList<>());
        }
        String nick = data.getNick() != null ? data.getNick() : NIMClient.getService(AuthService.class).getAccount();
        return LocalFuture.success(new EnterChatRoomResultData(data.getRoomId(), nick));
    }

    public synchronized void exitChatRoom(String roomId) {
        rooms.remove(roomId);
    }

    /** Fails with 404 when the room was not entered. */
    public synchronized InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        List<ChatRoomMessage> list = rooms.get(message.getSessionId());
        if (list == null) {
            message.setStatus(MsgStatusEnum.fail);
            return LocalFuture.failed(ResponseCode.RES_ENONEXIST);
        }
        ((MessageImpl) message).stamp(NIMClient.getService(AuthService.class).getAccount(), MsgDirectionEnum.Out,
                System.currentTimeMillis());
        message.setStatus(MsgStatusEnum.success);
        list.add(message);
        return LocalFuture.success(null);
    }

    public synchronized List<ChatRoomMessage> queryRoomMessagesBlock(String roomId) {
        List<ChatRoomMessage> list = rooms.get(roomId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
