/*
 * Declares the payload used with BaseApiEntity for a doctor's summary figures: a rating, income
 * and integral as strings, a read flag, and seven count fields. Every int and boolean is
 * primitive, so a missing key reads as 0 or false. Only getIntegral replaces a missing value,
 * returning "0" when integral is null. income has no such default, so callers must handle null
 * themselves.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResDoctorStatistics extends BaseApiEntity<ResDoctorStatistics.DataBean> {

    /**
     * good_mark_rate : 0
     * income : 0
     * integral : 0
     * task_is_read : true
     * num_of_inquiry_order : 0
     * num_of_reservation : 1
     * num_of_precriptions : 0
     * num_of_drugadvise : 0
     * num_of_unprocess : 0
     * num_of_processed : 0
     * num_of_quick : 0
     */

    public static class DataBean {
        /**
         * An int, so the rate arrives as a whole number. A fractional value in the payload would
         * not fit this field.
         */
        private int good_mark_rate;
        /**
         * A String that may be null. Unlike getIntegral, its getter passes null straight through.
         */
        private String income;
        private String integral;
        /**
         * Primitive, so it is false when the key is absent.
         */
        private boolean task_is_read;
        /**
         * This count and the six below it are primitives, so each reads 0 when the payload leaves
         * it out.
         */
        private int num_of_inquiry_order;
        private int num_of_reservation;
        private int num_of_precriptions;
        private int num_of_drugadvise;
        private int num_of_unprocess;
        private int num_of_processed;
        private int num_of_quick;

        public int getGood_mark_rate() {
            return good_mark_rate;
        }

        public void setGood_mark_rate(int good_mark_rate) {
            this.good_mark_rate = good_mark_rate;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        /**
         * Substitutes "0" only for null. An empty string is returned unchanged. For example,
         * integral = null gives "0", while integral = "" gives "".
         */
        public String getIntegral() {
            return integral == null ? "0" : integral;
        }

        /**
         * Stores null as given, and getIntegral then reports "0".
         */
        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public boolean isTask_is_read() {
            return task_is_read;
        }

        public void setTask_is_read(boolean task_is_read) {
            this.task_is_read = task_is_read;
        }

        public int getNum_of_inquiry_order() {
            return num_of_inquiry_order;
        }

        public void setNum_of_inquiry_order(int num_of_inquiry_order) {
            this.num_of_inquiry_order = num_of_inquiry_order;
        }

        public int getNum_of_reservation() {
            return num_of_reservation;
        }

        public void setNum_of_reservation(int num_of_reservation) {
            this.num_of_reservation = num_of_reservation;
        }

        public int getNum_of_precriptions() {
            return num_of_precriptions;
        }

        public void setNum_of_precriptions(int num_of_precriptions) {
            this.num_of_precriptions = num_of_precriptions;
        }

        public int getNum_of_drugadvise() {
            return num_of_drugadvise;
        }

        public void setNum_of_drugadvise(int num_of_drugadvise) {
            this.num_of_drugadvise = num_of_drugadvise;
        }

        /**
         * The unprocessed and processed counts are separate fields, and the class does not compute
         * or check one from the other.
         */
        public int getNum_of_unprocess() {
            return num_of_unprocess;
        }

        public void setNum_of_unprocess(int num_of_unprocess) {
            this.num_of_unprocess = num_of_unprocess;
        }

        public int getNum_of_processed() {
            return num_of_processed;
        }

        public void setNum_of_processed(int num_of_processed) {
            this.num_of_processed = num_of_processed;
        }

        public int getNum_of_quick() {
            return num_of_quick;
        }

        public void setNum_of_quick(int num_of_quick) {
            this.num_of_quick = num_of_quick;
        }
    }
}
