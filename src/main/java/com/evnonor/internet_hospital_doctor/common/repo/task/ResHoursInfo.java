/*
 * Holds an hours response split into month and total halves. Each half carries a confirmed figure
 * and a to-be-confirmed figure as strings. MonthBean and TotalBean have the same fields and the
 * same null handling but are separate types, so one cannot be passed where the other is expected.
 * Their getters turn null into "0", so a figure that was never set reads as zero hours.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * 通用 可转化为金豆时长 响应报文.
 *
 */
public class ResHoursInfo extends BaseApiEntity<ResHoursInfo.DataBean> {

    public static class DataBean {
        /**
         * month : {"confirmed_hour":"","be_confirm_hour":""}
         * total : {"confirmed_hour":"","be_confirm_hour":""}
         */

        private MonthBean month;
        /**
         * Null until setTotal runs, independently of month.
         */
        private TotalBean total;

        /**
         * Returns the month field, the value stored by setMonth. It is the only method in the
         * class that reads month.
         */
        public MonthBean getTotalgetMonth() {
            return month;
        }

        public void setMonth(MonthBean month) {
            this.month = month;
        }

        /**
         * Returns the total bean or null, so check it before calling its getters.
         */
        public TotalBean getTotal() {
            return total;
        }

        public void setTotal(TotalBean total) {
            this.total = total;
        }

        public static class MonthBean {
            /**
             * confirmed_hour :  已确认的时长
             * be_confirm_hour :  待确认时长
             */

            private String confirmed_hour;
            private String be_confirm_hour;

            /**
             * Only null is replaced, with "0". Any other string comes back unchanged, so text that
             * is not a number still reaches the caller.
             */
            public String getConfirmed_hour() {
                return null == confirmed_hour ? "0" : confirmed_hour;
            }

            public void setConfirmed_hour(String confirmed_hour) {
                this.confirmed_hour = confirmed_hour;
            }

            public String getBe_confirm_hour() {
                return null == be_confirm_hour ? "0" : be_confirm_hour;
            }

            public void setBe_confirm_hour(String be_confirm_hour) {
                this.be_confirm_hour = be_confirm_hour;
            }
        }

        public static class TotalBean {

            private String confirmed_hour;
            private String be_confirm_hour;

            /**
             * Same defaults as MonthBean's getters. If only one of the two beans' fallbacks were
             * changed, month and total would report different values for the same missing data.
             */
            public String getConfirmed_hour() {
                return null == confirmed_hour ? "0" : confirmed_hour;
            }

            public void setConfirmed_hour(String confirmed_hour) {
                this.confirmed_hour = confirmed_hour;
            }

            public String getBe_confirm_hour() {
                return null == be_confirm_hour ? "0" : be_confirm_hour;
            }

            public void setBe_confirm_hour(String be_confirm_hour) {
                this.be_confirm_hour = be_confirm_hour;
            }
        }
    }
}
