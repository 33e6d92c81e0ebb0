/*
 * Carries one name string, stored in a public field by the constructor.
 */
package com.evnonor.internet_hospital_doctor.common.event;

public class UpdateNameEvent {

    public String name;

    public UpdateNameEvent(String name) {
        this.name = name;
    }
}
