package com.evnonor.internet_hospital_doctor.common.repo.userbean;

/**
 * Body of the account cancellation: the SMS code sent to the doctor's phone.
 */
public class ReqCancelAccount {
    private String sms_code;

    public String getSms_code() {
        return sms_code;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }
}
