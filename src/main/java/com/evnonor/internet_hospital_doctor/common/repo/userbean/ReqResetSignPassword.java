/*
 * Holds the sign password change request: the new password and the old one it replaces.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

/**
 * Body of the sign password change.
 */
public class ReqResetSignPassword {
    /**
     * Both values are plain strings told apart only by name; swapping the setters would send the
     * passwords reversed with no error.
     */
    private String new_ca_password;
    private String old_ca_password;

    public String getNew_ca_password() {
        return new_ca_password;
    }

    public void setNew_ca_password(String new_ca_password) {
        this.new_ca_password = new_ca_password;
    }

    public String getOld_ca_password() {
        return old_ca_password;
    }

    public void setOld_ca_password(String old_ca_password) {
        this.old_ca_password = old_ca_password;
    }
}
