package com.evnonor.internet_hospital_doctor.common.repo.userbean;

/**
 * Body of the picture verification code request; uuid names the code the server draws.
 */
public class ReqCheckCode {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
