/*
 * Holder for a new patient note, filled through setters with no checks.
 */
package com.evnonor.internet_hospital_doctor.common.repo.req;

import java.util.List;

/**
 * A new note on a patient.
 */
public class ReqAddRemarks {
    private String remark;
    /**
     * An int, unlike the long ids of complaints; 0 when unset.
     */
    private int patient_id;
    private List<String> pictures;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(int patient_id) {
        this.patient_id = patient_id;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        // Stores the caller's list itself, not a copy.
        this.pictures = pictures;
    }
}
