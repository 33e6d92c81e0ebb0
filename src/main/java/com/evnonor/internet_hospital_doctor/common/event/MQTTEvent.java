/*
 * Event with an int category, compared against LIVE_WATCH_COUNT (1) or LIVE_START (2), and an
 * optional untyped payload; constructors leave unset fields at 0 or null.
 */
package com.evnonor.internet_hospital_doctor.common.event;

public class MQTTEvent {

    public final static int LIVE_WATCH_COUNT = 1;
    public final static int LIVE_START =2;

    // 事件类别
    public int event;
    public Object extend;

    public MQTTEvent() {
    }

    public MQTTEvent(int event) {
        this.event = event;
    }

    public MQTTEvent(int event, Object extend) {
        this.event = event;
        this.extend = extend;
    }
}
