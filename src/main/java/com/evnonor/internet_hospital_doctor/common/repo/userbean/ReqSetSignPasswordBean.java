/*
 * Holds the first setting of the sign password: the password and the salt that goes with it.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

/**
 * Body of the first setting of the sign password.
 */
public class ReqSetSignPasswordBean {
    /**
     * Of the sign password bodies, only this one carries a salt; the check and change bodies send
     * passwords alone.
     */
    private String salt;
    private String ca_password;

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getCa_password() {
        return ca_password;
    }

    public void setCa_password(String ca_password) {
        this.ca_password = ca_password;
    }
}
