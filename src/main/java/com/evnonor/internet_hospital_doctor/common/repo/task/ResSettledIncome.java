/*
 * Models settled income as a list of DataBean months, each holding a display month, a total and a
 * list of IncomeListBean entries. Both levels extend IntegralDetailAdapter.IntegralAdapterBean, so
 * either can be handled as that type. getItemType tells the two kinds apart, and getIntegral
 * returns "0" for both.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.doctor.adapter.IntegralDetailAdapter;

import java.util.List;

public class ResSettledIncome extends BaseApiEntity<List<ResSettledIncome.DataBean>> {

    /**
     * The month's total and the entries are separate fields; nothing here computes all_income from
     * income_list or checks that they agree.
     */
    public static class DataBean extends IntegralDetailAdapter.IntegralAdapterBean {

        private String show_month;
        private String all_income;
        private List<IncomeListBean> income_list;

        public String getShow_month() {
            return show_month;
        }

        public void setShow_month(String show_month) {
            this.show_month = show_month;
        }

        public String getAll_income() {
            return all_income;
        }

        public void setAll_income(String all_income) {
            this.all_income = all_income;
        }

        public List<IncomeListBean> getIncome_list() {
            return income_list;
        }

        public void setIncome_list(List<IncomeListBean> income_list) {
            this.income_list = income_list;
        }

        /**
         * Income rows carry no integral value of their own, so this always reports the string 0.
         */
        @Override
        public String getIntegral() {
            return "0";
        }

        /**
         * Returns 5, distinct from the 6 of IncomeListBean, so code that switches on item type can
         * separate a month summary from its entries.
         */
        @Override
        public int getItemType() {
            return 5;
        }

        public static class IncomeListBean extends IntegralDetailAdapter.IntegralAdapterBean {

            private String month;
            private String month_num;
            private String settlement_date;
            private String income;

            /**
             * Stays false when never set.
             */
            private boolean is_history;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public String getMonth_num() {
                return month_num;
            }

            public void setMonth_num(String month_num) {
                this.month_num = month_num;
            }

            public String getSettlement_date() {
                return settlement_date;
            }

            public void setSettlement_date(String settlement_date) {
                this.settlement_date = settlement_date;
            }

            public String getIncome() {
                return income;
            }

            public void setIncome(String income) {
                this.income = income;
            }

            public boolean isIs_history() {
                return is_history;
            }

            public void setIs_history(boolean is_history) {
                this.is_history = is_history;
            }

            @Override
            public String getIntegral() {
                return "0";
            }

            /**
             * Constant 6, the counterpart of DataBean's 5; the two values must stay different for
             * the kinds to remain distinguishable.
             */
            @Override
            public int getItemType() {
                return 6;
            }
        }
    }


}
