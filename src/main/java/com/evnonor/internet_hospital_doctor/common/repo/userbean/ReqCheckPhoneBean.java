/*
 * Carries a phone number whose setter stores it encrypted by AESUtil, so the getter returns the
 * encrypted form, not the input.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;

public class ReqCheckPhoneBean extends BaseApiEntity {
    public String phone_num;

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = AESUtil.encrypt(phone_num);
    }
}
