/*
 * Paged response. The payload is a list of verification entries, and the pagination block sits
 * beside it as a field of the response itself, not inside each entry. Each entry holds an int id,
 * a string status and a licence time string.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.repo.task.PaginationBean;

import java.util.List;

/**
 * The doctor's verification requests, one page.
 */
public class ResVerifyList extends BaseApiEntity<List<ResVerifyList.DataBean>> {
    /**
     * Declared on this class rather than in DataBean, and null until set.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public static class DataBean {
        private int id;
        /**
         * A string here, unlike the int status fields of other responses in this package, so
         * compare it as text.
         */
        private String status;
        /**
         * Kept as the raw string, with no date parsing.
         */
        private String licence_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLicence_time() {
            return licence_time;
        }

        public void setLicence_time(String licence_time) {
            this.licence_time = licence_time;
        }
    }
}
