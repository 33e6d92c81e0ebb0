/*
 * Adapts a fixed "interactive messages" entry to the NIM RecentContact interface so it can sit in
 * a recent-contacts list beside real conversations. The identity values are constants, while
 * content, time, unread state and sender nickname are pushed in through the public setters by
 * whoever builds the list. The interface's mutators for extension, last message, status and tag do
 * nothing, and the matching getters return fixed values, so the entry changes only through this
 * class's own setters.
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
 * @aim 互动消息
 */
public class InteractiveMessage implements RecentContact{
    /**
     * Gate for getUnreadCount: while this is false the entry reports zero unread, whatever
     * unreadCount holds.
     */
    private boolean hasUnreadMsg = false;
    /**
     * Placeholder content meaning "no messages yet", returned by getContent until setMsg is
     * called.
     */
    private String msg = "暂无消息";
    private int type;
    /**
     * Stays -1 until setTime is called.
     */
    private long time = -1;
    private int unreadCount = 0;
    private String fromNick;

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

    @Override
    public String getContactId() {
        return "互动消息";
    }

    @Override
    public String getFromAccount() {
        return "互动消息";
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
        // Tag 1 tells this entry apart from NoticeMessage (2) and SystemMessage (3), which return
        // the same recent message id and session type.
        return 1;
    }

    @Override
    public Map<String, Object> getExtension() {
        return null;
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
