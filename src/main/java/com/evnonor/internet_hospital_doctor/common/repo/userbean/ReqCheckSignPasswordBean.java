/*
 * Carries only ca_password; unlike the first-setting body, it sends no salt.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

/**
 * Body of the sign password check.
 */
public class ReqCheckSignPasswordBean {
    private String ca_password;

    public String getCa_password() {
        return ca_password;
    }

    public void setCa_password(String ca_password) {
        this.ca_password = ca_password;
    }
}
