/*
 * Holds a phone number, an SMS code and a new password, all set once through the constructor.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

public class ReqPasswordReset {

    public ReqPasswordReset(String phone, String sms_code, String password) {
        this.phone = phone;
        this.sms_code = sms_code;
        this.password = password;
    }

    public String phone;
    public String sms_code;
    public String password;
}
