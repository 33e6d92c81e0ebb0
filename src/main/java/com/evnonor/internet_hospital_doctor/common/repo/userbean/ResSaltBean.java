/*
 * Response carrying one salt string in DataBean, which is returned exactly as received.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * The salt for setting the sign password.
 */
public class ResSaltBean extends BaseApiEntity<ResSaltBean.DataBean> {
    public static class DataBean {
        /**
         * Null until set; check it before combining it with a password.
         */
        private String salt;

        public String getSalt() {
            return salt;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }
    }
}
