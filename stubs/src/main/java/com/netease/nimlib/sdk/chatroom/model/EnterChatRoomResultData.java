/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

/** The room entered and the nick used there. */
public class EnterChatRoomResultData implements Serializable {
    private final String roomId;
    private final String nick;

    public EnterChatRoomResultData(String roomId, String nick) {
        this.roomId = roomId;
        this.nick = nick;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getNick() {
        return nick;
    }
}
