/*
 * Holds three int counters, num_of_unprocess, count_num and num_of_quick, as the DataBean payload
 * of BaseApiEntity; each stays 0 unless set.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResStudioStatistics extends BaseApiEntity<ResStudioStatistics.DataBean> {

    public static class DataBean {

        private int num_of_unprocess;
        private int count_num;

        public int getNum_of_quick() {
            return num_of_quick;
        }

        public void setNum_of_quick(int num_of_quick) {
            this.num_of_quick = num_of_quick;
        }

        /**
         * Declared after its accessors; where a field is declared in Java has no effect on those
         * methods or on the other counters.
         */
        private int num_of_quick;


        public int getNum_of_unprocess() {
            return num_of_unprocess;
        }

        public void setNum_of_unprocess(int num_of_unprocess) {
            this.num_of_unprocess = num_of_unprocess;
        }

        public int getCount_num() {
            return count_num;
        }

        public void setCount_num(int count_num) {
            this.count_num = count_num;
        }
    }
}
