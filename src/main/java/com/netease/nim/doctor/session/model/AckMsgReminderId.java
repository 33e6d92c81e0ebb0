package com.netease.nim.doctor.session.model;

/**
 * 已读回执的消息提醒id
 */

public class AckMsgReminderId {
    /**
     * 未读
     */
    public static final int UNREAD = 0;
    /**
     * 已读
     */
    public static final int READ= 1;
}
