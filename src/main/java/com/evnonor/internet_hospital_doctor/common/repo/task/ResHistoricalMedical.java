/*
 * Models a page of rows through PageListBean, using the package PaginationBean for paging. Each
 * row holds a diagnosis string, a time string and an id.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

public class ResHistoricalMedical extends PageListBean<ResHistoricalMedical.PageData, PaginationBean> {

    public static class PageData {
        private String clinical_diagnosis;
        /**
         * Kept as a string, so this class does no date parsing or ordering.
         */
        private String clinical_time;
        /**
         * Defaults to 0 when never set.
         */
        private int id;

        public String getClinical_diagnosis() {
            return clinical_diagnosis;
        }

        public void setClinical_diagnosis(String clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        public String getClinical_time() {
            return clinical_time;
        }

        public void setClinical_time(String clinical_time) {
            this.clinical_time = clinical_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
