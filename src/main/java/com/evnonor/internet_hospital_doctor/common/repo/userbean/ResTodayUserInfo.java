/*
 * Response carrying one flat DataBean with the doctor's display name, title text, hospital,
 * department, a numeric status and a portrait string. Each field has a plain getter and setter
 * with no checks.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * The logged-in doctor's header on the task screen.
 */
public class ResTodayUserInfo extends BaseApiEntity<ResTodayUserInfo.DataBean> {
    public static class DataBean {
        private String name;
        /**
         * A ready-to-show string; nothing here maps it from a title code.
         */
        private String title_show;
        private String hospital_name;
        private String clinical_department;
        /**
         * An int status code whose meanings are not defined in this class; it reads 0 when never
         * set.
         */
        private int status;
        /**
         * A plain string; nothing here checks whether it is a link or encoded image data.
         */
        private String portrait;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle_show() {
            return title_show;
        }

        public void setTitle_show(String title_show) {
            this.title_show = title_show;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public String getClinical_department() {
            return clinical_department;
        }

        public void setClinical_department(String clinical_department) {
            this.clinical_department = clinical_department;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }
    }
}
