/*
 * Holds one parsed medical record. ResMedicalRecord only names DataBean as its BaseApiEntity
 * payload type, and DataBean holds the record's patient, diagnosis and history fields. Most String
 * getters turn a null field into "", so views can display them without null checks, while setters
 * store whatever they receive, including null. Ints and booleans come through as Java defaults (0
 * and false) when their keys are missing.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResMedicalRecord extends BaseApiEntity<ResMedicalRecord.DataBean> {

    /**
     * Under Gson's default naming, field names double as JSON keys, including the spelling
     * history_of_allergry. Changing a field's spelling changes the key it binds to.
     */
    public static class DataBean {
        /**
         * id and inquiry_order_id are independent fields, and neither defaults to the other.
         */
        private int id;
        private int inquiry_order_id;
        private String clinical_time;
        private String patient_name;
        /**
         * patient_gender is a raw int code with no label field or mapping here, so any display
         * text has to be produced by the caller.
         */
        private int patient_gender;
        /**
         * Age, height and weight are Strings returned with no unit suffix, unlike the height and
         * weight getters in the consultation's PatientInfo.
         */
        private String patient_age;
        private String height;
        private String weight;
        private String clinical_diagnosis;
        private String doctor_name;
        /**
         * is_treat has two getters, isIs_treat and getIs_treat, and both return this same field.
         */
        private boolean is_treat;
        private String clinical_diagnosis_code;
        private String history_of_allergry;
        private String history_of_past_illness;
        private String history_of_present_illness;
        private String supplementary_examination;
        private String suggestions;
        private String medical_advice;
        private String chief_complaint;
        /**
         * Missing keys leave is_sign at false and clinical_diagnosis_type at 0, so nothing
         * distinguishes an absent value from a real false or 0.
         */
        private boolean is_sign;
        private String clinical_department;
        private int clinical_diagnosis_type;

        /**
         * Returns the raw code, null included; only getClinical_diagnosis gets the "" fallback.
         */
        public String getClinical_diagnosis_code() {
            return clinical_diagnosis_code;
        }

        public void setClinical_diagnosis_code(String clinical_diagnosis_code) {
            this.clinical_diagnosis_code = clinical_diagnosis_code;
        }

        public boolean isIs_treat() {
            return is_treat;
        }

        public int getClinical_diagnosis_type() {
            return clinical_diagnosis_type;
        }

        public void setClinical_diagnosis_type(int clinical_diagnosis_type) {
            this.clinical_diagnosis_type = clinical_diagnosis_type;
        }

        public boolean isIs_sign() {
            return is_sign;
        }

        public void setIs_sign(boolean is_sign) {
            this.is_sign = is_sign;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getInquiry_order_id() {
            return inquiry_order_id;
        }

        public void setInquiry_order_id(int inquiry_order_id) {
            this.inquiry_order_id = inquiry_order_id;
        }

        /**
         * A null clinical_time reads as "", so calls such as length() on the result cannot throw.
         * The same fallback applies to the getters below except getSuggestions.
         */
        public String getClinical_time() {
            return clinical_time == null ? "" : clinical_time;
        }

        public void setClinical_time(String clinical_time) {
            this.clinical_time = clinical_time;
        }

        public String getPatient_name() {
            return patient_name == null ? "" : patient_name;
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
            return patient_age == null ? "" : patient_age;
        }

        public void setPatient_age(String patient_age) {
            this.patient_age = patient_age;
        }

        public String getHeight() {
            return height == null ? "" : height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight == null ? "" : weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getClinical_diagnosis() {
            return clinical_diagnosis == null ? "" : clinical_diagnosis;
        }

        public void setClinical_diagnosis(String clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        public String getDoctor_name() {
            return doctor_name == null ? "" : doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public boolean getIs_treat() {
            return is_treat;
        }

        public void setIs_treat(boolean is_treat) {
            this.is_treat = is_treat;
        }

        public String getHistory_of_allergry() {
            return history_of_allergry == null ? "" : history_of_allergry;
        }

        public void setHistory_of_allergry(String history_of_allergry) {
            this.history_of_allergry = history_of_allergry;
        }

        public String getHistory_of_past_illness() {
            return history_of_past_illness == null ? "" : history_of_past_illness;
        }

        public void setHistory_of_past_illness(String history_of_past_illness) {
            this.history_of_past_illness = history_of_past_illness;
        }

        public String getHistory_of_present_illness() {
            return history_of_present_illness == null ? "" : history_of_present_illness;
        }

        public void setHistory_of_present_illness(String history_of_present_illness) {
            this.history_of_present_illness = history_of_present_illness;
        }

        public String getSupplementary_examination() {
            return supplementary_examination == null ? "" : supplementary_examination;
        }

        public void setSupplementary_examination(String supplementary_examination) {
            this.supplementary_examination = supplementary_examination;
        }

        /**
         * Unlike its neighbours, this returns the field as stored, so a missing suggestions value
         * comes back as null and callers must check for it.
         */
        public String getSuggestions() {
            return suggestions;
        }

        public void setSuggestions(String suggestions) {
            this.suggestions = suggestions;
        }

        public String getMedical_advice() {
            return medical_advice == null ? "" : medical_advice;
        }

        public void setMedical_advice(String medical_advice) {
            this.medical_advice = medical_advice;
        }

        public String getChief_complaint() {
            return chief_complaint == null ? "" : chief_complaint;
        }

        public void setChief_complaint(String chief_complaint) {
            this.chief_complaint = chief_complaint;
        }

        public String getClinical_department() {
            return clinical_department == null ? "" : clinical_department;
        }

        public void setClinical_department(String clinical_department) {
            this.clinical_department = clinical_department;
        }
    }
}
