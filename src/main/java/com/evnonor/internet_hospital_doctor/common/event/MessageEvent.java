package com.evnonor.internet_hospital_doctor.common.event;

/** Refresh signal of a given type; id -1 when no particular page/item is meant. */
public class MessageEvent {

    private int type;
    private int id = -1;

    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(int type, int id) {
        this.type = type;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }
}
