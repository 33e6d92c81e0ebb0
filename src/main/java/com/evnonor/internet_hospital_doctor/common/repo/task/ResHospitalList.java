/*
 * Lists entries as BaseApiEntity data, each made of a name and an integer id.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResHospitalList extends BaseApiEntity<List<ResHospitalList.DataBean>> {
    public static class DataBean {
        private String name;
        /**
         * Starts at 0 until setId runs, and nothing here checks that ids are unique across
         * entries.
         */
        private int id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
