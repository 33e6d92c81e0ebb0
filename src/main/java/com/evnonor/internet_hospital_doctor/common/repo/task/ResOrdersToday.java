/*
 * Models a paged list of orders, each row holding patient details, order kind and status codes,
 * income and timing. PageListBean gets this file's own DataBean and nested PaginationBean as its
 * type arguments. Rows implement the adapter library's MultiItemEntity, so a multi-type list
 * adapter asks each row for getItemType to pick its layout. That value comes straight from the
 * public itemType field.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ResOrdersToday extends PageListBean<ResOrdersToday.DataBean, ResOrdersToday.PaginationBean> {

    public static class DataBean implements MultiItemEntity {
        private String order_type_show;
        private String patient_name;
        private String age;
        private int gender;
        private String menstruation_history;
        private String patient_portrait;
        /**
         * Held as an int, unlike the String create_time, so the two timing values are read and
         * formatted differently.
         */
        private int order_time;
        private String income;
        private boolean is_free;
        private String create_time;
        private int inquiry_type;
        private int order_status;
        private int id;
        /**
         * Public and without a setter, so whoever builds the list assigns it directly. It stays 0
         * until assigned, and every row with the same value gets the same layout from a multi-type
         * adapter.
         */
        public int itemType;

        public String getOrder_type_show() {
            return order_type_show;
        }

        public void setOrder_type_show(String order_type_show) {
            this.order_type_show = order_type_show;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getMenstruation_history() {
            return menstruation_history;
        }

        public void setMenstruation_history(String menstruation_history) {
            this.menstruation_history = menstruation_history;
        }

        public String getPatient_portrait() {
            return patient_portrait;
        }

        public void setPatient_portrait(String patient_portrait) {
            this.patient_portrait = patient_portrait;
        }

        public int getOrder_time() {
            return order_time;
        }

        public void setOrder_time(int order_time) {
            this.order_time = order_time;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public boolean isIs_free() {
            return is_free;
        }

        public void setIs_free(boolean is_free) {
            this.is_free = is_free;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getInquiry_type() {
            return inquiry_type;
        }

        public void setInquiry_type(int inquiry_type) {
            this.inquiry_type = inquiry_type;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    /**
     * Adds no members over the package's PaginationBean and serves as PageListBean's paging type
     * argument. Inside this class the simple name PaginationBean means this nested class, so the
     * superclass must be written fully qualified, or the class would name itself as its parent and
     * fail to compile.
     */
    public static class PaginationBean extends com.evnonor.internet_hospital_doctor.common.repo.task.PaginationBean {
    }
}
