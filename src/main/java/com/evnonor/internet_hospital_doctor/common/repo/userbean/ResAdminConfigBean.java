/*
 * Declares the payload type used with BaseApiEntity, holding one integer flag named is_captcha.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResAdminConfigBean extends BaseApiEntity<ResAdminConfigBean.DataBean> {
    public static class DataBean {

        /**
         * Primitive, so it reads 0 when the payload omits it.
         */
        private int is_captcha;

        public int getIs_captcha() {
            return is_captcha;
        }

        public void setIs_captcha(int is_captcha) {
            this.is_captcha = is_captcha;
        }
    }
}
