/*
 * Maps the picture verification code answer, whose only content is the image as base64 text.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * The picture verification code, as a base64 encoded image.
 */
public class ResCheckCode extends BaseApiEntity<ResCheckCode.DataBean> {
    public static class DataBean {
        /**
         * Must be base64-decoded into bytes before it can be drawn; it stays null if never set.
         */
        private String base64_image;

        public String getBase64_image() {
            return base64_image;
        }

        public void setBase64_image(String base64_image) {
            this.base64_image = base64_image;
        }
    }
}
