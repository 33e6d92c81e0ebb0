/*
 * Carries one summary object as BaseApiEntity data, made of two totals kept as strings and a list
 * of month rows. Each month row holds a month string, an integer status and five boxed Float
 * amounts. Each row also implements MultiItemEntity, so a multi-type adapter can pick a layout for
 * it. getItemType maps the default 0 to 1, so rows built without setting itemType still get a
 * usable type.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResIntegral extends BaseApiEntity<ResIntegral.DataBean> {
    public static class DataBean {
        private List<InfoBean> info;
        /**
         * Like unfinished_integral, it is stored as a string, so any arithmetic needs parsing
         * first, and that parsing fails on a null or non-numeric value.
         */
        private String current_month_integral;
        private String unfinished_integral;

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public String getCurrent_month_integral() {
            return current_month_integral;
        }

        public void setCurrent_month_integral(String current_month_integral) {
            this.current_month_integral = current_month_integral;
        }

        public String getUnfinished_integral() {
            return unfinished_integral;
        }

        public void setUnfinished_integral(String unfinished_integral) {
            this.unfinished_integral = unfinished_integral;
        }

        public static class InfoBean implements MultiItemEntity {
            private String month;
            /**
             * The Float fields are boxed and may be null; unboxing one into a float, for example
             * to add amounts, throws NullPointerException.
             */
            private Float month_integral;
            /**
             * Integer code kept as received, and it is not interpreted here.
             */
            private int status;
            private Float task_integral;
            private Float task_unfinished;
            private Float order_integral;
            private Float active_integral;
            /**
             * Public with no setter, so it is assigned directly, and while left at 0 it is read
             * through the mapping in getItemType.
             */
            public int itemType;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public Float getMonth_integral() {
                return month_integral;
            }

            public void setMonth_integral(Float month_integral) {
                this.month_integral = month_integral;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public Float getTask_integral() {
                return task_integral;
            }

            public void setTask_integral(Float task_integral) {
                this.task_integral = task_integral;
            }

            public Float getTask_unfinished() {
                return task_unfinished;
            }

            public void setTask_unfinished(Float task_unfinished) {
                this.task_unfinished = task_unfinished;
            }

            public Float getOrder_integral() {
                return order_integral;
            }

            public void setOrder_integral(Float order_integral) {
                this.order_integral = order_integral;
            }

            public Float getActive_integral() {
                return active_integral;
            }

            public void setActive_integral(Float active_integral) {
                this.active_integral = active_integral;
            }

            /** Month rows are item type 1 unless the adapter list sets another. */
            @Override
            public int getItemType() {
                // Example: itemType 0 gives 1, and itemType 2 gives 2, so a row never reports 0 to
                // the adapter.
                return itemType == 0 ? 1 : itemType;
            }
        }
    }
}
