/*
 * Carries a pharmacist opinion and a CA password as public strings with accessors. The class
 * checks neither value, so the required status noted above the fields rests with the caller, and
 * the getters may return null.
 */
package com.evnonor.internet_hospital_doctor.common.repo.req;

public class ReqInstrument {
//    "pharmacist_advice": string//(请求体)药师意见 必填
//    "ca_password": string//(请求体)密码 必填

    public String ca_password;
    public String pharmacist_advice;

    public String getCa_password() {
        return ca_password;
    }

    public void setCa_password(String ca_password) {
        this.ca_password = ca_password;
    }

    public String getPharmacist_advice() {
        return pharmacist_advice;
    }

    public void setPharmacist_advice(String pharmacist_advice) {
        this.pharmacist_advice = pharmacist_advice;
    }
}
