/*
 * Holds a list result as BaseApiEntity data, where each entry pairs a message string with an
 * integer id.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResDenyReason extends BaseApiEntity<List<ResDenyReason.DataBean>> {
    public static class DataBean {
        private String msg;
        private int id;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Written out because declaring the String constructor removes Java's implicit no-argument
         * constructor, and code calling new DataBean() would otherwise stop compiling.
         */
        public DataBean() {
        }

        /**
         * Sets only msg, so id stays at its default 0 until setId runs.
         */
        public DataBean(String msg) {
            this.msg = msg;
        }
    }
}
