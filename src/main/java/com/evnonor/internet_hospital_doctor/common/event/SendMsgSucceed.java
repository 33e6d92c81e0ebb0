/*
 * Carries a single long pid, stored as given by the constructor.
 */
package com.evnonor.internet_hospital_doctor.common.event;

public class SendMsgSucceed {

    public long pid;

    public SendMsgSucceed(long pid) {
        this.pid = pid;
    }
}
