/*
 * Integer codes and a payload carrier for chat-screen events, kept separate from CommonEvent. Its
 * values overlap CommonEvent's, since both start at 0x0001, so the two are told apart by class
 * rather than by number; 0x0006 is unassigned here.
 */
package com.netease.nim.uikit.common.eventbus;

public class ImEvent {

    /**
     * 刷新ui
     */
    public static final int REFRESH_IM_UI = 0x0001;

    /**
     * 结束订单
     */
    public static final int END_ORDER = 0x0002;


    /**
     * 开始免费问诊
     */
    public static final int START_FREE_CLINIC = 0x0003;

    /**
     * 转诊成功
     */
    public static final int REFERRAL_SUCCESS = 0x0004;

    /**
     * 转诊信息
     */
    public static final int REFERRAL_INFO = 0x0005;
    /**
     * 申请客服介入成功
     */
    public  static final int COMPLAIN_SUCCESS = 0x0007;
    /**
     * 隐藏小药箱
     */
    public  static final int HIDE_MEDICAL_BTN = 0x0008;
    /**
     *点击快捷回话
     */
    public  static final int QUICK_REPLY = 0x0009;
    /**
     *点击快捷回话刷新当前请求
     */
    public  static final int QUICK_REPLY_REFRESH = 0x000A;
    /**
     *拒绝快捷回复
     */
    public  static final int REJECT_TEMPLATE = 0x000B;


    /**
     * Compared against the constants above; there is no no-argument constructor, so every instance
     * gets its code at construction.
     */
    public int event;

    /**
     * Null when built with the one-argument constructor; otherwise a payload whose type depends on
     * event.
     */
    public Object extend;

    public ImEvent(int event) {
        this.event = event;
    }

    public ImEvent(int event, Object extend) {
        this.event = event;
        this.extend = extend;
    }
}
