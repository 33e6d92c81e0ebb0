/*
 * Holds the registration request: the phone number, the SMS verification code and the password
 * typed twice.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

/**
 * Body of the registration.
 */
public class ReqRegisterInfo {
    private String phone_num;
    private String verification_code;
    /**
     * password1 and password2 are both sent as given; nothing in this class compares them, so any
     * match check happens outside it.
     */
    private String password1;
    private String password2;

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public String getVerification_code() {
        return verification_code;
    }

    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }

    public String getPassword1() {
        return password1;
    }

    public void setPassword1(String password1) {
        this.password1 = password1;
    }

    public String getPassword2() {
        return password2;
    }

    public void setPassword2(String password2) {
        this.password2 = password2;
    }
}
