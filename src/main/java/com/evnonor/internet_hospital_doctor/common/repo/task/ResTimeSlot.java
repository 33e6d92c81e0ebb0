/*
 * Maps one time slot of a day together with the orders in it. Unlike the list answers beside it,
 * data here is a single DataBean, not a list. The orders sit in DataBean.order_list as OrderList
 * items. OrderList is a sibling of DataBean, nested in ResTimeSlot itself, so code refers to it as
 * ResTimeSlot.OrderList.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResTimeSlot extends BaseApiEntity<ResTimeSlot.DataBean> {
    public static class DataBean {
        private String arrange_date;
        private String start;
        private String end;
        /**
         * source_num is a string, not a number; any arithmetic needs an explicit parse, which
         * fails on empty or non-numeric text.
         */
        private String source_num;
        /**
         * Stays null, not empty, when never set; check it before iterating.
         */
        private List<OrderList> order_list;

        public String getArrange_date() {
            return arrange_date;
        }

        public void setArrange_date(String arrange_date) {
            this.arrange_date = arrange_date;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getSource_num() {
            return source_num;
        }

        public void setSource_num(String source_num) {
            this.source_num = source_num;
        }

        public List<OrderList> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderList> order_list) {
            this.order_list = order_list;
        }
    }

    /**
     * One order inside the slot: patient name, gender as an int code, age, and timing values that
     * are all text, time_out_hours included.
     */
    public static class OrderList {
        private String patient_name;
        /**
         * An int code that reads 0 when unset; its values are not defined here.
         */
        private int gender;
        private String age;
        /**
         * receive_time and finish_time are kept as sent; nothing here parses or compares them.
         */
        private String receive_time;
        private String finish_time;
        private String time_out_hours;

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public void setReceive_time(String receive_time) {
            this.receive_time = receive_time;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public String getTime_out_hours() {
            return time_out_hours;
        }

        public void setTime_out_hours(String time_out_hours) {
            this.time_out_hours = time_out_hours;
        }
    }
}
