package com.evnonor.internet_hospital_doctor.common.repo.userbean;

/**
 * Body of the SMS code request; phone is set directly (AES-encrypted by the model).
 */
public class ReqSmsVerify {
    public String phone;
    private String uuid;
    private String pic_verify_code;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPic_verify_code() {
        return pic_verify_code;
    }

    public void setPic_verify_code(String pic_verify_code) {
        this.pic_verify_code = pic_verify_code;
    }
}
