/*
 * Models a response whose payload is one patient's profile: name, displayed gender and age text,
 * phone number, a follow flag and group membership. Group membership arrives twice, as the
 * group_id string and as a nested GroupInfoBean carrying the group's name, so a caller showing the
 * group name reads it from the nested object.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResPatientInfo extends BaseApiEntity<ResPatientInfo.DataBean> {
    public static class DataBean {
        private String name;
        private String gender_display;
        private String patient_age;
        /**
         * An object reference that stays null unless set, so check it before reading group_name.
         */
        private GroupInfoBean group_info;
        private boolean is_attention;
        private String phone_num;
        /**
         * A String here, while ResPatientsGroupList.Patient keeps group_id as an int; copying
         * between the two needs a conversion.
         */
        private String group_id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGender_display() {
            return gender_display;
        }

        public void setGender_display(String gender_display) {
            this.gender_display = gender_display;
        }

        public String getPatient_age() {
            return patient_age;
        }

        public void setPatient_age(String patient_age) {
            this.patient_age = patient_age;
        }

        public GroupInfoBean getGroup_info() {
            return group_info;
        }

        public void setGroup_info(GroupInfoBean group_info) {
            this.group_info = group_info;
        }

        public boolean isIs_attention() {
            return is_attention;
        }

        public void setIs_attention(boolean is_attention) {
            this.is_attention = is_attention;
        }

        public String getPhone_num() {
            return phone_num;
        }

        public void setPhone_num(String phone_num) {
            this.phone_num = phone_num;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public static class GroupInfoBean {
            private String group_name;

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }
        }
    }
}
