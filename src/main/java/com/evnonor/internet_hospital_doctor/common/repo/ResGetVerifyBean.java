package com.evnonor.internet_hospital_doctor.common.repo;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * Answer of the SMS code request of the forgotten-sign-password flow.
 */
public class ResGetVerifyBean extends BaseApiEntity<ResGetVerifyBean.DataBean> {
    public static class DataBean {
        private String sms_code;

        public String getSms_code() {
            return sms_code;
        }

        public void setSms_code(String sms_code) {
            this.sms_code = sms_code;
        }
    }
}
