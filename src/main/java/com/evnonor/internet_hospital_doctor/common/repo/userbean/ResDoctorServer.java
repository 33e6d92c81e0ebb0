/*
 * Response whose payload is a list of per-service entries. Each entry pairs a service key with an
 * on/off flag, three price strings and an optional nested FreeInfo block that describes a free
 * period. The types only hold values, and no method compares price with min_price or parses dates,
 * so any such logic lives in callers.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * The doctor's services (text, video, prescription, ...) with their state and prices.
 */
public class ResDoctorServer extends BaseApiEntity<List<ResDoctorServer.DataBean>> {
    public static class DataBean {
        private String service;
        /**
         * Primitive boolean, so a service whose entry never sets it reads as off.
         */
        private boolean is_on;
        /**
         * All prices are kept as strings exactly as received; convert them before doing arithmetic
         * or comparing them, since "10.0" and "10" are unequal as strings.
         */
        private String price;
        private String min_price;
        private String free_price;
        /**
         * Null until set; check getFree_info() for null before reading its fields.
         */
        private FreeInfo free_info;

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        public boolean isIs_on() {
            return is_on;
        }

        public void setIs_on(boolean is_on) {
            this.is_on = is_on;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getFree_price() {
            return free_price;
        }

        public void setFree_price(String free_price) {
            this.free_price = free_price;
        }

        public FreeInfo getFree_info() {
            return free_info;
        }

        public void setFree_info(FreeInfo free_info) {
            this.free_info = free_info;
        }

        /**
         * Free-period details, held in their own nested object.
         */
        public static class FreeInfo {
            private boolean is_free;
            /**
             * Separate from the outer DataBean price; neither value is derived from the other
             * here.
             */
            private String price;
            /**
             * An int, so it reads 0 when never set, which cannot be told apart from having no free
             * uses left.
             */
            private int remaining_free_times;
            /**
             * Start and end dates are raw strings; nothing here parses them or checks that start
             * comes before end.
             */
            private String service_start_date;
            private String service_end_date;

            public boolean isIs_free() {
                return is_free;
            }

            public void setIs_free(boolean is_free) {
                this.is_free = is_free;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getRemaining_free_times() {
                return remaining_free_times;
            }

            public void setRemaining_free_times(int remaining_free_times) {
                this.remaining_free_times = remaining_free_times;
            }

            public String getService_start_date() {
                return service_start_date;
            }

            public void setService_start_date(String service_start_date) {
                this.service_start_date = service_start_date;
            }

            public String getService_end_date() {
                return service_end_date;
            }

            public void setService_end_date(String service_end_date) {
                this.service_end_date = service_end_date;
            }
        }
    }
}
