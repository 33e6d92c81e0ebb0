/*
 * Carries one object as BaseApiEntity data, holding a consult time string, a description, advice
 * text, a list of picture strings, an integer order status and a boolean sign flag. The class only
 * stores these values and does no checking on them.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResInstrument extends BaseApiEntity<ResInstrument.DataBean> {
    public static class DataBean {
        private String consult_time;
        private String description;
        private String pharmacist_advice;
        /**
         * May be null or empty, so callers that iterate it should check for both.
         */
        private List<String> pictures;
        /**
         * Integer code stored as given, and this class does not map it to named states.
         */
        private int order_status;
        /**
         * Its getter is isIs_sign, formed by putting "is" in front of the field name, and callers
         * must use that exact name.
         */
        private boolean is_sign;

        public String getConsult_time() {
            return consult_time;
        }

        public void setConsult_time(String consult_time) {
            this.consult_time = consult_time;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPharmacist_advice() {
            return pharmacist_advice;
        }

        public void setPharmacist_advice(String pharmacist_advice) {
            this.pharmacist_advice = pharmacist_advice;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public boolean isIs_sign() {
            return is_sign;
        }

        public void setIs_sign(boolean is_sign) {
            this.is_sign = is_sign;
        }
    }
}
