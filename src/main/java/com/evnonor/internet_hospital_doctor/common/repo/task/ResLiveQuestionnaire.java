/*
 * Lists entries as BaseApiEntity data, each with a name, an id and two boolean flags, is_answer
 * and is_expire.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResLiveQuestionnaire extends BaseApiEntity<List<ResLiveQuestionnaire.DataBean>> {
    public static class DataBean {
        private String name;
        /**
         * Independent of is_expire: nothing here stops both flags from being true at once.
         */
        private boolean is_answer;
        private boolean is_expire;
        /**
         * Starts at 0 until setId runs.
         */
        private int id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isIs_answer() {
            return is_answer;
        }

        public void setIs_answer(boolean is_answer) {
            this.is_answer = is_answer;
        }

        public boolean isIs_expire() {
            return is_expire;
        }

        public void setIs_expire(boolean is_expire) {
            this.is_expire = is_expire;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
