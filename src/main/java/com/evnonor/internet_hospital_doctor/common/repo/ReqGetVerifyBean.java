package com.evnonor.internet_hospital_doctor.common.repo;

/**
 * Body of the SMS code request of the forgotten-sign-password flow; the phone goes AES-encrypted.
 */
public class ReqGetVerifyBean {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
