/*
 * Holds the SMS-code login request: the phone number, the SMS code, the picture code with its
 * uuid, and a version number. It mirrors ReqLoginBean, with phone_number and verify_code in place
 * of username and password.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

/**
 * Body of the SMS code login.
 */
public class ReqLoginVerifyCode {
    private String phone_number;
    private String verify_code;
    private String pic_verify_code;
    private String uuid;
    /**
     * Stays 0 unless setVersion is called, the same as in ReqLoginBean.
     */
    private int version;

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public String getPic_verify_code() {
        return pic_verify_code;
    }

    public void setPic_verify_code(String pic_verify_code) {
        this.pic_verify_code = pic_verify_code;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
