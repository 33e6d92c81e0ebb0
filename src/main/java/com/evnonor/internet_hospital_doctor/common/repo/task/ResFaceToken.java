/*
 * Carries a single string token as the one data object of a BaseApiEntity response.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResFaceToken extends BaseApiEntity<ResFaceToken.DataBean> {
    public static class DataBean {
        /** The certify id that starts one face verification. */
        private String token;

        /**
         * Returns null if no token was set, so callers must check before starting a verification
         * with it.
         */
        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
