/*
 * Response payload whose DataBean holds finish text, a finish_url int and two int ids, each read
 * and written only through its getter and setter; ResPatientReceive supplies DataBean as the
 * BaseApiEntity type argument.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResPatientReceive extends BaseApiEntity<ResPatientReceive.DataBean> {

    public static class DataBean {

        private String finish;
        /**
         * Stored as an int while finish is a string; it reads 0 until set, whereas getFinish
         * returns null until set.
         */
        private int finish_url;
        private int id;
        private int active_task_id;

        public String getFinish() {
            return finish;
        }

        public void setFinish(String finish) {
            this.finish = finish;
        }

        public int getFinish_url() {
            return finish_url;
        }

        public void setFinish_url(int finish_url) {
            this.finish_url = finish_url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getActive_task_id() {
            return active_task_id;
        }

        public void setActive_task_id(int active_task_id) {
            this.active_task_id = active_task_id;
        }
    }
}
