/*
 * Models a response whose payload is a list of patient groups, each a group name with the list of
 * patients in it. Patient is declared at the outer level, not inside DataBean, and
 * ResPatientRegistration names it as ResPatientsGroupList.Patient for its patient_info field.
 * Patient implements Serializable, which that reuse relies on, while DataBean does not.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.io.Serializable;
import java.util.List;

public class ResPatientsGroupList extends BaseApiEntity<List<ResPatientsGroupList.DataBean>> {
    /**
     * Not Serializable, unlike Patient, so a whole group cannot go through Java serialization;
     * only its individual patients can.
     */
    public static class DataBean {
        private String group_name;
        /**
         * Stays null unless set, so callers that iterate it must treat a null list and an empty
         * list as separate cases.
         */
        private List<Patient> patient_list;

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public List<Patient> getPatient_list() {
            return patient_list;
        }

        public void setPatient_list(List<Patient> patient_list) {
            this.patient_list = patient_list;
        }
    }

    /**
     * Every field here is a String or a primitive, so the whole object serializes with no further
     * work.
     */
    public static class Patient implements Serializable {
        private String patient_name;
        /**
         * A long, wider than the int patient_id in ResPatientRegistration.DataBean, so an id
         * copied there must fit in an int.
         */
        private long patient_id;
        private String patient_age;
        private int patient_gender;
        /**
         * Gender is held both as the int code above and as this display string, so showing it
         * needs no mapping of the code.
         */
        private String patient_gender_display;
        private boolean is_registered;
        private boolean is_attention;
        /**
         * The field and its accessors keep the partrait spelling; renaming any one of them breaks
         * the get/set pairing for this property.
         */
        private String patient_partrait;
        /**
         * An int here but a String in ResPatientInfo and ResPatientRegistration, so values moved
         * between them need conversion.
         */
        private int group_id;
        private String patient_phone_num;
        private boolean is_send_sms;
        /**
         * A separate String id from the int group_id above; the two are not interchangeable.
         */
        private String im_group_id;
        private String patient_address;

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public long getPatient_id() {
            return patient_id;
        }

        public void setPatient_id(long patient_id) {
            this.patient_id = patient_id;
        }

        public String getPatient_age() {
            return patient_age;
        }

        public void setPatient_age(String patient_age) {
            this.patient_age = patient_age;
        }

        public int getPatient_gender() {
            return patient_gender;
        }

        public void setPatient_gender(int patient_gender) {
            this.patient_gender = patient_gender;
        }

        public String getPatient_gender_display() {
            return patient_gender_display;
        }

        public void setPatient_gender_display(String patient_gender_display) {
            this.patient_gender_display = patient_gender_display;
        }

        public boolean isIs_registered() {
            return is_registered;
        }

        public void setIs_registered(boolean is_registered) {
            this.is_registered = is_registered;
        }

        public boolean isIs_attention() {
            return is_attention;
        }

        public void setIs_attention(boolean is_attention) {
            this.is_attention = is_attention;
        }

        public String getPatient_partrait() {
            return patient_partrait;
        }

        public void setPatient_partrait(String patient_partrait) {
            this.patient_partrait = patient_partrait;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public String getPatient_phone_num() {
            return patient_phone_num;
        }

        public void setPatient_phone_num(String patient_phone_num) {
            this.patient_phone_num = patient_phone_num;
        }

        public boolean isIs_send_sms() {
            return is_send_sms;
        }

        public void setIs_send_sms(boolean is_send_sms) {
            this.is_send_sms = is_send_sms;
        }

        public String getIm_group_id() {
            return im_group_id;
        }

        public void setIm_group_id(String im_group_id) {
            this.im_group_id = im_group_id;
        }

        public String getPatient_address() {
            return patient_address;
        }

        public void setPatient_address(String patient_address) {
            this.patient_address = patient_address;
        }
    }
}
