package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * Answer of the SMS code request sent to the logged-in doctor's own phone.
 */
public class ResGetSmsCodeNoPhone extends BaseApiEntity<ResGetSmsCodeNoPhone.DataBean> {
    public static class DataBean {
    }
}
