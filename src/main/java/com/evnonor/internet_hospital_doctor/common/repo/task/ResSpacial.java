/*
 * Maps a paged list of patient entries through PageListBean, with PageData as the item type and
 * PaginationBean as the page state.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

public class ResSpacial extends PageListBean<ResSpacial.PageData, PaginationBean> {

    /**
     * One patient row: portrait (patient_partrait), gender as an int code, name, age as text, and
     * id. patient_gender and patient_id are primitives, so they fall back to 0 rather than null
     * when never set.
     */
    public static class PageData {
        private String patient_partrait;
        private int patient_gender;
        private String patient_name;
        private String patient_age;
        private int patient_id;

        public String getPatient_partrait() {
            return patient_partrait;
        }

        public void setPatient_partrait(String patient_partrait) {
            this.patient_partrait = patient_partrait;
        }

        public int getPatient_gender() {
            return patient_gender;
        }

        public void setPatient_gender(int patient_gender) {
            this.patient_gender = patient_gender;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public String getPatient_age() {
            return patient_age;
        }

        public void setPatient_age(String patient_age) {
            this.patient_age = patient_age;
        }

        public int getPatient_id() {
            return patient_id;
        }

        public void setPatient_id(int patient_id) {
            this.patient_id = patient_id;
        }
    }
}
