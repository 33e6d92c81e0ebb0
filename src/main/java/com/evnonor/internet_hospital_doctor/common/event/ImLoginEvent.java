/*
 * Marker event with no fields, so its type alone is the signal.
 */
package com.evnonor.internet_hospital_doctor.common.event;

/**
 * Description 用户登录事件
 */
public class ImLoginEvent {

    public ImLoginEvent() {
    }
}
