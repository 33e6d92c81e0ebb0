package com.evnonor.internet_hospital_doctor.common.repo.userbean;

/**
 * Body of the doctor status change (online, paused, stopped).
 */
public class ReqDoctorStatus {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ReqDoctorStatus(int status) {
        this.status = status;
    }
}
