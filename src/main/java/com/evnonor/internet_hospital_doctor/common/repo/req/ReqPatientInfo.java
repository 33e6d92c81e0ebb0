package com.evnonor.internet_hospital_doctor.common.repo.req;

/**
 * A new patient put into one of the doctor's groups.
 */
public class ReqPatientInfo extends ReqPatientInfo2 {
    private Integer group_id;

    public Integer getGroup_id() {
        return group_id;
    }

    public void setGroup_id(Integer group_id) {
        this.group_id = group_id;
    }
}
