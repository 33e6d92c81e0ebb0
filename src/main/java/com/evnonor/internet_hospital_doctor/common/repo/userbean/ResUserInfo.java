/*
 * Models the user-info response payload: ResUserInfo binds BaseApiEntity to a DataBean of fourteen
 * fields with plain get/set pairs. No accessor changes its value or substitutes "" for null,
 * unlike several getters in ResUserCenter.DataBean.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResUserInfo extends BaseApiEntity<ResUserInfo.DataBean> {


    public static class DataBean {

        private String name;        ////用户名称（医生/患者）
        /**
         * An Integer, so it can be null, unlike the int profession in ResUserCenter.DataBean.
         */
        private Integer profession;////用户类型: 2 医师  3 患者
        private String province;/////医师执业省
        private String city;//////医师执业市
        private String hospital_name;////医师执业机构所在医院名称
        /**
         * An int here but a String in ResUserCenter.DataBean, so copying between the two needs a
         * conversion. It defaults to 0 when never set.
         */
        private int clinical_department_id;////医师所在科室id
        private int title;//////职务
        /**
         * in_quick_active and quick_active are separate flags that default to false and are set
         * independently.
         */
        private boolean in_quick_active;/////是否是快速问诊成员
        private boolean quick_active;/////是否是开通快速问诊
        private int department_id;//////医师所在科室id
        private String be_adapt_at;///擅长
        private String description;////简介


        public boolean isInvite_activity() {
            return invite_activity;
        }

        public void setInvite_activity(boolean invite_activity) {
            this.invite_activity = invite_activity;
        }

        public int getDoctor_activity_id() {
            return doctor_activity_id;
        }

        public void setDoctor_activity_id(int doctor_activity_id) {
            this.doctor_activity_id = doctor_activity_id;
        }

        /**
         * invite_activity defaults to false and doctor_activity_id to 0. This class does not check
         * that one implies the other.
         */
        private boolean invite_activity;
        private int doctor_activity_id;
        /**
         * Returns name unchanged, so it can be null, whereas ResUserCenter's getName returns "".
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Assigning this result to an int throws a NullPointerException when profession is null.
         */
        public Integer getProfession() {
            return profession;
        }

        public void setProfession(Integer profession) {
            this.profession = profession;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public int getClinical_department_id() {
            return clinical_department_id;
        }

        public void setClinical_department_id(int clinical_department_id) {
            this.clinical_department_id = clinical_department_id;
        }

        public int getTitle() {
            return title;
        }

        public void setTitle(int title) {
            this.title = title;
        }

        public boolean isIn_quick_active() {
            return in_quick_active;
        }

        public void setIn_quick_active(boolean in_quick_active) {
            this.in_quick_active = in_quick_active;
        }

        public boolean isQuick_active() {
            return quick_active;
        }

        public void setQuick_active(boolean quick_active) {
            this.quick_active = quick_active;
        }

        public int getDepartment_id() {
            return department_id;
        }

        public void setDepartment_id(int department_id) {
            this.department_id = department_id;
        }

        public String getBe_adapt_at() {
            return be_adapt_at;
        }

        public void setBe_adapt_at(String be_adapt_at) {
            this.be_adapt_at = be_adapt_at;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

    }
}
