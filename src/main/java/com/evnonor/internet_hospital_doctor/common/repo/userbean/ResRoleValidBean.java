package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * Answer of the identity check by SMS code: whether it passed and the salt for the new sign password.
 */
public class ResRoleValidBean extends BaseApiEntity<ResRoleValidBean.DataBean> {
    public static class DataBean {
        private boolean is_correct;
        private String salt;

        public boolean isIs_correct() {
            return is_correct;
        }

        public void setIs_correct(boolean is_correct) {
            this.is_correct = is_correct;
        }

        public String getSalt() {
            return salt;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }
    }
}
