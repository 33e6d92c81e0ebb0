/*
 * Maps the answer to a sign password check as a single is_correct flag.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * Answer of the sign password check.
 */
public class ResCheckSignPassBean extends BaseApiEntity<ResCheckSignPassBean.DataBean> {
    public static class DataBean {
        private boolean is_correct;

        /**
         * Named isIs_correct so that JavaBeans naming keeps the property is_correct; the flag
         * stays false until set.
         */
        public boolean isIs_correct() {
            return is_correct;
        }

        public void setIs_correct(boolean is_correct) {
            this.is_correct = is_correct;
        }
    }
}
