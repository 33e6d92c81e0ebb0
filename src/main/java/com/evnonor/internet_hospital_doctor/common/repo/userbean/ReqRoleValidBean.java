package com.evnonor.internet_hospital_doctor.common.repo.userbean;

/**
 * Body of the identity check by SMS code of the forgotten-sign-password flow.
 */
public class ReqRoleValidBean {
    private String phone_number;
    private String verify_code;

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
}
