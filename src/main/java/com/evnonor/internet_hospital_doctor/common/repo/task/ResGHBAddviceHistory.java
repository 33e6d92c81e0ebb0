/*
 * Holds a list response. BaseApiEntity is given a List of DataBean, so one response carries many
 * entries. Each entry pairs a prescription_id with a ghb_prescription_id, a clinical diagnosis and
 * an issue time.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResGHBAddviceHistory extends BaseApiEntity<List<ResGHBAddviceHistory.DataBean>> {


    public static class DataBean {

        /**
         * Both ids are boxed Integers, so either one can be null.
         */
        private Integer prescription_id;
        private Integer ghb_prescription_id;
        private String clinical_diagnosis;
        private String issue_time;

        /**
         * Returns null when unset. Assigning the result to an int unboxes it and throws
         * NullPointerException in that case.
         */
        public Integer getPrescription_id() {
            return prescription_id;
        }

        public void setPrescription_id(Integer prescription_id) {
            this.prescription_id = prescription_id;
        }

        /**
         * Null becomes 0, so the result can be assigned straight to an int. An entry with no
         * ghb_prescription_id therefore reads the same as one whose id is 0.
         */
        public Integer getGhb_prescription_id() {
            return null == ghb_prescription_id ? 0 : ghb_prescription_id;
        }

        public void setGhb_prescription_id(Integer ghb_prescription_id) {
            this.ghb_prescription_id = ghb_prescription_id;
        }

        public String getClinical_diagnosis() {
            return clinical_diagnosis;
        }

        public void setClinical_diagnosis(String clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        public String getIssue_time() {
            return issue_time;
        }

        public void setIssue_time(String issue_time) {
            this.issue_time = issue_time;
        }

    }
}
