/*
 * Response holding a single flat DataBean: patient fields, visit time, doctor name, a treated
 * flag, then free-text clinical sections. Each field has a plain getter and setter with no
 * validation or conversion. The screen therefore gets exactly what was stored, including nulls for
 * text fields that were never set.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * One medical record as the record screen shows it.
 */
public class ResRecordDetail extends BaseApiEntity<ResRecordDetail.DataBean> {
    /**
     * The keys of the record the electronic-record screen saves (ResMedicalRecord.DataBean), bound by name; the
     * patient and doctor come with it. clinical_diagnosis holds the diagnoses joined by "；".
     */
    public static class DataBean {
        private String patient_name;
        /**
         * Gender is an int code whose meanings are not defined in this class; it reads 0 when
         * never set.
         */
        private int patient_gender;
        /**
         * Age is a string, not a number, so it may carry units or text and must be parsed before
         * any arithmetic.
         */
        private String patient_age;
        /**
         * The visit time is kept as an unparsed string.
         */
        private String clinical_time;
        /**
         * The doctor is carried by name only, with no id.
         */
        private String doctor_name;
        /**
         * Primitive boolean, so a record that never sets it reads false.
         */
        private boolean is_treat;
        /**
         * The free-text sections from here down are null until set; check them before calling
         * string methods.
         */
        private String chief_complaint;
        private String history_of_present_illness;
        private String history_of_past_illness;
        private String history_of_allergry;
        private String supplementary_examination;
        /**
         * To get separate diagnoses back, split on the full-width "；"; an ASCII semicolon does not
         * match it. For example, "A；B" splits into two entries.
         */
        private String clinical_diagnosis;
        /**
         * suggestions and medical_advice are two independent fields; neither is filled from the
         * other.
         */
        private String suggestions;
        private String medical_advice;

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public int getPatient_gender() {
            return patient_gender;
        }

        public void setPatient_gender(int patient_gender) {
            this.patient_gender = patient_gender;
        }

        public String getPatient_age() {
            return patient_age;
        }

        public void setPatient_age(String patient_age) {
            this.patient_age = patient_age;
        }

        public String getClinical_time() {
            return clinical_time;
        }

        public void setClinical_time(String clinical_time) {
            this.clinical_time = clinical_time;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public boolean isIs_treat() {
            return is_treat;
        }

        public void setIs_treat(boolean is_treat) {
            this.is_treat = is_treat;
        }

        public String getChief_complaint() {
            return chief_complaint;
        }

        public void setChief_complaint(String chief_complaint) {
            this.chief_complaint = chief_complaint;
        }

        public String getHistory_of_present_illness() {
            return history_of_present_illness;
        }

        public void setHistory_of_present_illness(String history_of_present_illness) {
            this.history_of_present_illness = history_of_present_illness;
        }

        public String getHistory_of_past_illness() {
            return history_of_past_illness;
        }

        public void setHistory_of_past_illness(String history_of_past_illness) {
            this.history_of_past_illness = history_of_past_illness;
        }

        public String getHistory_of_allergry() {
            return history_of_allergry;
        }

        public void setHistory_of_allergry(String history_of_allergry) {
            this.history_of_allergry = history_of_allergry;
        }

        public String getSupplementary_examination() {
            return supplementary_examination;
        }

        public void setSupplementary_examination(String supplementary_examination) {
            this.supplementary_examination = supplementary_examination;
        }

        public String getClinical_diagnosis() {
            return clinical_diagnosis;
        }

        public void setClinical_diagnosis(String clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        public String getSuggestions() {
            return suggestions;
        }

        public void setSuggestions(String suggestions) {
            this.suggestions = suggestions;
        }

        public String getMedical_advice() {
            return medical_advice;
        }

        public void setMedical_advice(String medical_advice) {
            this.medical_advice = medical_advice;
        }
    }
}
