/*
 * Holds the patient check-in flag, true for checked in, which defaults to false until set.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

public class ReqChangeReport {
    /**
     * 报到状态，true 报到；false 未报到
     */
    private boolean patient_register_receive;

    public boolean isPatient_register_receive() {
        return patient_register_receive;
    }

    public void setPatient_register_receive(boolean patient_register_receive) {
        this.patient_register_receive = patient_register_receive;
    }
}
