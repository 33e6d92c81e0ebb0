/*
 * Models an order-overview response with a code, a description and one DataBean of four integer
 * counters, which default to 0 when never set. Code and description reach BasePageEntity through
 * the two overrides, with null descriptions turned into "".
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BasePageEntity;

/**
 * Holds a single DataBean rather than a list, while still extending the page-based base class.
 */
public class ResMyOrderOverViewBean extends BasePageEntity {
    private int code;
    private String desc;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Both overrides hand the base class the values stored here, and getEntityDesc passes the ""
     * fallback from getDesc.
     */
    @Override
    protected int getEntityCode() {
        return getCode();
    }

    @Override
    protected String getEntityDesc() {
        return getDesc();
    }

    /**
     * Counts are plain ints with no checks, so a total below a daily figure is passed through
     * unchanged.
     */
    public static class DataBean {
        /**
         * today_receive_num : 8
         * total_receive_num : 230
         * week_inquiry_num : 12
         * month_consult_num : 12
         */

        private int today_receive_num;
        private int total_receive_num;
        private int week_inquiry_num;
        private int month_consult_num;

        public int getToday_receive_num() {
            return today_receive_num;
        }

        public void setToday_receive_num(int today_receive_num) {
            this.today_receive_num = today_receive_num;
        }

        public int getTotal_receive_num() {
            return total_receive_num;
        }

        public void setTotal_receive_num(int total_receive_num) {
            this.total_receive_num = total_receive_num;
        }

        public int getWeek_inquiry_num() {
            return week_inquiry_num;
        }

        public void setWeek_inquiry_num(int week_inquiry_num) {
            this.week_inquiry_num = week_inquiry_num;
        }

        public int getMonth_consult_num() {
            return month_consult_num;
        }

        public void setMonth_consult_num(int month_consult_num) {
            this.month_consult_num = month_consult_num;
        }
    }
}
