package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * Answer of the SMS code request; sms_code is only filled on test servers.
 */
public class ResSmsVerify extends BaseApiEntity<ResSmsVerify.DataBean> {
    public static class DataBean {
        public String sms_code;
    }
}
