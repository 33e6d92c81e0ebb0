/*
 * Lists groups as BaseApiEntity data, each with a name, an integer group_id and a boolean select
 * flag.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResGroups extends BaseApiEntity<List<ResGroups.DataBean>> {
    public static class DataBean {
        private String name;
        /**
         * False until setSelect(true) runs, and isSelect always reads the value last stored here.
         */
        private boolean select;
        /**
         * Starts at 0 when never set, so 0 cannot tell an unset id from a real one.
         */
        private int group_id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }
    }
}
