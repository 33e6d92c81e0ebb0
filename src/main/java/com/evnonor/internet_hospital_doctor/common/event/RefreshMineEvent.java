/*
 * Carries an int code; the no-argument constructor leaves it at 0, which differs from
 * UPDATE_SHOW_INCOME (1).
 */
package com.evnonor.internet_hospital_doctor.common.event;

/**
 * Description 刷新我的界面
 */
public class RefreshMineEvent {

    public static final int UPDATE_SHOW_INCOME = 1;

    public int event;

    public RefreshMineEvent() {
    }

    public RefreshMineEvent(int event) {
        this.event = event;
    }
}
