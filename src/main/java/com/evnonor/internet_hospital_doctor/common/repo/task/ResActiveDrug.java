/*
 * Response listing entries that each pair a cover_url with a list of drugs. It reuses
 * DrugsInfo.DataBean for the drugs, so they carry the full dosing fields and the null-to-empty
 * getters defined there.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResActiveDrug extends BaseApiEntity<List<ResActiveDrug.DataBean>> {
    public static class DataBean {

        private String cover_url;
        private List<DrugsInfo.DataBean> drugs;

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        /**
         * Returns the stored list, or null if none was set.
         */
        public List<DrugsInfo.DataBean> getDrugs() {
            return drugs;
        }

        public void setDrugs(List<DrugsInfo.DataBean> drugs) {
            this.drugs = drugs;
        }

    }
}
