/*
 * Models the income response as one DataBean made of three parts: an all-time summary (AllBean), a
 * per-month breakdown (SomeBean) with its list of income entries, and a list of monthly
 * settlements. Each part is a plain holder with getters and setters and no logic of its own. None
 * of these types implements Serializable, unlike the drug records, so passing one through Java
 * serialization would throw NotSerializableException. Money values differ in type across the
 * parts: double in AllBean and SomeBean, String for the income figures in AllBean, and float in
 * SettlementListBean.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * The payload from BaseApiEntity is a single DataBean, not a list, so callers read getData() once
 * and then navigate all, some and settlement_list.
 */
public class IncomeBean extends BaseApiEntity<IncomeBean.DataBean> {
    /**
     * Its three parts are set on their own, so any of them may be null while the others are filled
     * in.
     */
    public static class DataBean {
        private AllBean all;
        private SomeBean some;
        private List<SettlementListBean> settlement_list;

        public AllBean getAll() {
            return all;
        }

        public void setAll(AllBean all) {
            this.all = all;
        }

        public SomeBean getSome() {
            return some;
        }

        public void setSome(SomeBean some) {
            this.some = some;
        }

        public List<SettlementListBean> getSettlement_list() {
            return settlement_list;
        }

        public void setSettlement_list(List<SettlementListBean> settlement_list) {
            this.settlement_list = settlement_list;
        }

        /**
         * Mixes numeric and text amounts. total_fee and not_settlement are doubles that read 0.0
         * when unset, while expect_income, settlement_income and not_settlement_income stay
         * Strings, so arithmetic on them needs parsing first.
         */
        public static class AllBean {
            private double total_fee;
            private double not_settlement;
            private String notice;
            private String month;
            private String expect_income;
            private String settlement_income;
            private String not_settlement_income;

            /**
             * Separate from SomeBean.getTotal_fee. The two classes each keep their own total_fee
             * and month, so the figures can differ.
             */
            public double getTotal_fee() {
                return total_fee;
            }

            public void setTotal_fee(double total_fee) {
                this.total_fee = total_fee;
            }

            public double getNot_settlement() {
                return not_settlement;
            }

            public void setNot_settlement(double not_settlement) {
                this.not_settlement = not_settlement;
            }

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public String getExpect_income() {
                return expect_income;
            }

            public void setExpect_income(String expect_income) {
                this.expect_income = expect_income;
            }

            public String getSettlement_income() {
                return settlement_income;
            }

            public void setSettlement_income(String settlement_income) {
                this.settlement_income = settlement_income;
            }

            public String getNot_settlement_income() {
                return not_settlement_income;
            }

            public void setNot_settlement_income(String not_settlement_income) {
                this.not_settlement_income = not_settlement_income;
            }
        }

        /**
         * Adds int point counters (integral_all plus task, active and service) to a monthly fee
         * and month. Nothing here checks that integral_all equals the sum of the other three; the
         * counters are stored exactly as given.
         */
        public static class SomeBean {

            private int integral_all;
            private int task_integral;
            private int active_integral;
            private int service_integral;
            private double total_fee;
            private String month;
            /**
             * Null until set; getIncome_list returns this same list object, not a copy.
             */
            private List<IncomeListBean> income_list;
            public int getIntegral_all() {
                return integral_all;
            }

            public void setIntegral_all(int integral_all) {
                this.integral_all = integral_all;
            }

            public int getTask_integral() {
                return task_integral;
            }

            public void setTask_integral(int task_integral) {
                this.task_integral = task_integral;
            }

            public int getActive_integral() {
                return active_integral;
            }

            public void setActive_integral(int active_integral) {
                this.active_integral = active_integral;
            }

            public int getService_integral() {
                return service_integral;
            }

            public void setService_integral(int service_integral) {
                this.service_integral = service_integral;
            }

            public double getTotal_fee() {
                return total_fee;
            }

            public void setTotal_fee(double total_fee) {
                this.total_fee = total_fee;
            }

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public List<IncomeListBean> getIncome_list() {
                return income_list;
            }

            public void setIncome_list(List<IncomeListBean> income_list) {
                this.income_list = income_list;
            }

            /**
             * One entry: a name, an int value and a color string. Since value is an int, a
             * fractional amount such as 12.5 cannot be held here.
             */
            public static class IncomeListBean {

                private String name;
                private int value;
                private String color;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getValue() {
                    return value;
                }

                public void setValue(int value) {
                    this.value = value;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }
            }
        }

        /**
         * One settlement per entry, pairing a month string with a float income.
         */
        public static class SettlementListBean {

            private String month;
            /**
             * float keeps about seven significant digits. For example, 123456.78 is stored as the
             * nearest float, 123456.78125, so larger sums lose cents when formatted.
             */
            private float income;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public float getIncome() {
                return income;
            }

            public void setIncome(float income) {
                this.income = income;
            }
        }
    }
}
