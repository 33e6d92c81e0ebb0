package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.doctor.adapter.IntegralDetailAdapter;

import java.util.List;

public class ResNotSettlement extends BaseApiEntity<List<ResNotSettlement.DataBean>> {
    public static class DataBean extends IntegralDetailAdapter.IntegralAdapterBean {
        private String show_month;
        private String income;
        private String expect_settlement_date;

        public String getShow_month() {
            return show_month;
        }

        public void setShow_month(String show_month) {
            this.show_month = show_month;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getExpect_settlement_date() {
            return expect_settlement_date;
        }

        public void setExpect_settlement_date(String expect_settlement_date) {
            this.expect_settlement_date = expect_settlement_date;
        }

        /** The income of the month is what the row shows as its amount. */
        @Override
        public String getIntegral() {
            return income;
        }

        /**
         * A month row (type 3); the empty trailer row the presenter appends has no month and shows the
         * settlement description instead (type 4).
         */
        @Override
        public int getItemType() {
            return show_month == null ? 4 : 3;
        }
    }
}
