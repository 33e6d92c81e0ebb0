/*
 * Models a page of rows through PageListBean, using the package PaginationBean. Each row holds a
 * diagnosis, a single drug name string, a sign time string and an id. Unlike the nested drug lists
 * in ResHistoricalPres, the drug name here is one flat string, so any joining of several names
 * happens before this bean is filled.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

public class ResHistoricalPrescription extends PageListBean<ResHistoricalPrescription.PageData, PaginationBean> {

    public static class PageData {
        private String clinical_diagnosis;
        private String drug_name;
        private String sign_time;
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

        public String getDrug_name() {
            return drug_name;
        }

        public void setDrug_name(String drug_name) {
            this.drug_name = drug_name;
        }

        public String getSign_time() {
            return sign_time;
        }

        public void setSign_time(String sign_time) {
            this.sign_time = sign_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
