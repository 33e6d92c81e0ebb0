/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** What a message and a recent-session entry both show: session type, sender, kind, text, time, attachment. */
abstract class MsgFields {
    private final SessionTypeEnum sessionType;
    MsgTypeEnum msgType;
    String fromAccount;
    String fromNick;
    String content;
    long time;
    MsgAttachment attachment;

    MsgFields(SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        this.sessionType = sessionType;
        this.msgType = msgType;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getFromNick() {
        return fromNick;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }
}
