/*
 * Event object for the IM screen: event holds one of the integer codes below, and extend carries
 * an optional payload that the constructor leaves null.
 */
package com.evnonor.internet_hospital_doctor.common.util;

/**
 * IM事件
 */
public class ImEvent {
    /**
     * 刷新im窗口界面
     */
    public static final int REFRESH_IM_UI=1;
    /**
     * 结束进线(结束接诊)
     */
    public static final int END_ORDER=2;
    /**
     * 开始接诊
     */
    public static final int START_FREE_CLINIC=3;
    /**
     * 转诊成功
     */
    public static final int REFERRAL_SUCCESS=4;
    /**
     * 转诊信息
     * */
    public static final int REFERRAL_INFO = 5;
    /**
     * 异常订单
     * */
    public static final int COMPLAIN_SUCCESS = 7;
    /**
     * No code 6 is defined; values jump from 5 to 7 before this one.
     */
    public static final int HIDE_MEDICAL_BTN = 8;

    public int event;
    public Object extend;

    public ImEvent(int event) {
        this.event = event;
    }
}
