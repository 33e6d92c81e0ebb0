/*
 * Carries a count of untreated items; the no-argument constructor leaves it at 0.
 */
package com.evnonor.internet_hospital_doctor.common.event;

public class RedPointEvent {

    public int numOfUntreated;

    public RedPointEvent() {
    }

    public RedPointEvent(int num) {
        this.numOfUntreated = num;
    }
}
