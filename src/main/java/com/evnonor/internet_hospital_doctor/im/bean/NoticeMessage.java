/*
 * Adapts a fixed announcement entry to the NIM RecentContact interface so it can be listed among
 * recent conversations. Contact id, account, session type, message type, status and recent message
 * id are constants, and the SDK-facing setters are no-ops. Content, time, unread state, type and
 * nickname are filled in from outside through the public setters at the end of the class.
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
 * @aim e诊公告
 */
public class NoticeMessage implements RecentContact{
    /**
     * While false, getUnreadCount reports zero even if unreadCount was set, so callers need both
     * setHasUnread(true) and setUnreadCount for a badge.
     */
    private boolean hasUnreadMsg = false;
    /**
     * Placeholder "no messages yet" text returned until setMsg replaces it.
     */
    private String msg = "暂无消息";
    /**
     * Stays -1 until setTime is called.
     */
    private long time = -1;
    private int unreadCount = 0;
    private int type;
    private String fromNick;

    @Override
    public String getContactId() {
        return "e诊公告";
    }

    @Override
    public String getFromAccount() {
        return "e诊公告";
    }

    @Override
    public String getFromNick() {
        return fromNick;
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
        return hasUnreadMsg?unreadCount:0;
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
        // Tag 2 distinguishes this entry from InteractiveMessage (1) and SystemMessage (3), since
        // all three share the "SystemMessage" recent message id.
        return 2;
    }

    @Override
    public Map<String, Object> getExtension() {
        return null;
    }
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setHasUnread(boolean hasUnreadMsg) {
        this.hasUnreadMsg = hasUnreadMsg;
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

    public void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }
}
