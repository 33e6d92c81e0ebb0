/*
 * Holds the result of a patient search as a list of DataBean records, one per matched patient, and
 * passes that list type to BaseApiEntity as its type argument. Each record is a plain bean except
 * for the phone number, whose setter runs the value through AESUtil.decrypt, so reads return the
 * decrypted text.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;

import java.util.List;

public class ResSearchPatient extends BaseApiEntity<List<ResSearchPatient.DataBean>> {

    /**
     * One matched patient; patient_id is a long while group_id is an int, and the three booleans
     * stay false when never set.
     */
    public static class DataBean {

        private String patient_age;
        private String patient_gender_display;
        private String patient_name;
        private int patient_gender;
        private long patient_id;
        private boolean is_registered;
        private boolean is_attention;
        private String patient_partrait;
        private String patient_phone_num;
        private boolean is_send_sms;
        private int group_id;
        private String group_name;


        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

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

        /**
         * The is prefix of bean-style boolean getters, added to a field already named
         * is_registered, gives isIs_registered. Renaming the field or the getter changes the
         * property name that bean-based tools derive.
         */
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

        public String getPatient_phone_num() {
            return patient_phone_num;
        }

        // The phone number arrives encrypted and is stored decrypted
        public void setPatient_phone_num(String phone_num) {
            // Every value passed in goes through decrypt, including one that is already plain
            // text, so callers must pass the encrypted form. Whatever decrypt returns, also for
            // null or malformed input, is what getPatient_phone_num later yields.
            this.patient_phone_num = AESUtil.decrypt(phone_num);
        }

        public boolean isIs_send_sms() {
            return is_send_sms;
        }

        public void setIs_send_sms(boolean is_send_sms) {
            this.is_send_sms = is_send_sms;
        }
    }
}
