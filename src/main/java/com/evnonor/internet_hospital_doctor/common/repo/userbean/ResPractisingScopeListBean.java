/*
 * Response whose payload is a list of id/name pairs, one DataBean per choosable scope, with plain
 * getters and setters.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * Practising scopes a doctor can choose.
 */
public class ResPractisingScopeListBean extends BaseApiEntity<List<ResPractisingScopeListBean.DataBean>> {
    public static class DataBean {
        /**
         * A primitive int, so an entry that never sets it reads 0, the same as a real id of 0.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
