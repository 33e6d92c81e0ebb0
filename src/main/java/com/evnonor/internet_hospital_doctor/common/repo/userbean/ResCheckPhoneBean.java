package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * Answer of the phone number check before login or registration.
 */
public class ResCheckPhoneBean extends BaseApiEntity<ResCheckPhoneBean.DataBean> {
    public static class DataBean {
    }
}
