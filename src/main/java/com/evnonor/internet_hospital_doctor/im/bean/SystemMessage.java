/*
 * Adapts a fixed "system messages" entry to the NIM RecentContact interface so it can appear in a
 * recent-contacts list. All identity getters, including the sender nickname, return constants, and
 * the SDK-facing mutators do nothing. Content, time, unread count and type are set from outside
 * through the public setters.
 */
package com.evnonor.internet_hospital_doctor.im.bean;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Map;

/**
 * @aim 系统消息
 */
public class SystemMessage implements RecentContact{
    private boolean hasUnreadMsg = false;
    /**
     * Placeholder "no messages yet" text until setMsg is called.
     */
    private String msg = "暂无消息";
    /**
     * Stays -1 until setTime is called.
     */
    private long time = -1;
    private int unreadCount = 0;
    private int type;

    @Override
    public String getContactId() {
        return "系统消息";
    }

    @Override
    public String getFromAccount() {
        return "系统消息";
    }

    @Override
    public String getFromNick() {
        // Unlike the other two entries, the nickname here is a constant rather than a settable
        // field.
        return "系统消息";
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.System;
    }

    @Override
    public String getRecentMessageId() {
        return "SystemMessage";
    }

    @Override
    public void setExtension(Map<String, Object> map) {

    }

    @Override
    public boolean setLastMsg(IMMessage imMessage) {
        return false;
    }

    @Override
    public void setMsgStatus(MsgStatusEnum msgStatusEnum) {

    }

    @Override
    public void setTag(long l) {

    }

    @Override
    public MsgTypeEnum getMsgType() {
        return MsgTypeEnum.text;
    }

    @Override
    public MsgStatusEnum getMsgStatus() {
        return MsgStatusEnum.read;
    }

    @Override
    public MsgAttachment getAttachment() {
        return null;
    }

    @Override
    public int getUnreadCount() {
        // Returns the count set through setUnreadCount directly, without consulting hasUnreadMsg.
        return unreadCount;
    }

    @Override
    public String getContent() {
        return msg;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public long getTag() {
        // Tag 3 marks this entry among the three that share the same recent message id.
        return 3;
    }

    @Override
    public Map<String, Object> getExtension() {
        return null;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setHasUnread(boolean hasUnreadMsg) {
        this.hasUnreadMsg = hasUnreadMsg;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
