/*
 * Pairs an int action code with a topic string, both fixed by the only constructor.
 */
package com.evnonor.internet_hospital_doctor.common.event;

public class MQTTSubscribeEvent {

    public int action;

    public String topic;

    public MQTTSubscribeEvent(int action, String topic) {
        this.action = action;
        this.topic = topic;
    }
}
