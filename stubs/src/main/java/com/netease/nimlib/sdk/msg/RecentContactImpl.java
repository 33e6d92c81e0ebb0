/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Map;

/** The recent-session entry kept by the local MsgService. */
class RecentContactImpl extends MsgFields implements RecentContact {
    private final String contactId;
    private String recentMessageId;
    private MsgStatusEnum msgStatus;
    int unreadCount;
    private long tag;
    private Map<String, Object> extension;

    RecentContactImpl(String contactId, SessionTypeEnum sessionType) {
        super(sessionType, null);
        this.contactId = contactId;
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public String getRecentMessageId() {
        return recentMessageId;
    }

    @Override
    public MsgStatusEnum getMsgStatus() {
        return msgStatus;
    }

    @Override
    public void setMsgStatus(MsgStatusEnum status) {
        this.msgStatus = status;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public void setTag(long tag) {
        this.tag = tag;
    }

    @Override
    public long getTag() {
        return tag;
    }

    /**
     * The extension and tag are only set on this in-memory object; nothing stores them, unlike the
     * SDK, where an updated recent contact is saved.
     */
    @Override
    public Map<String, Object> getExtension() {
        return extension;
    }

    @Override
    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }

    /** Takes the message as the session's latest, unless an older one is offered. */
    @Override
    public boolean setLastMsg(IMMessage message) {
        // A message with the same time as the current one still replaces it, because only strictly
        // older ones are refused.
        if (message == null || message.getTime() < time) {
            return false;
        }
        recentMessageId = message.getUuid();
        fromAccount = message.getFromAccount();
        fromNick = message.getFromNick();
        msgType = message.getMsgType();
        msgStatus = message.getStatus();
        content = message.getContent();
        time = message.getTime();
        attachment = message.getAttachment();
        return true;
    }
}
