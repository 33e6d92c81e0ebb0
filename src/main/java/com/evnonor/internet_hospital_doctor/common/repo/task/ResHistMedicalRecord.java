/*
 * Holds a list of record rows plus a pagination object as BaseApiEntity data. Each row carries a
 * diagnosis string, a sign time string and an id. Each row also implements the
 * BaseRecyclerViewAdapterHelper MultiItemEntity, so a multi-type adapter can choose its layout
 * from itemType.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResHistMedicalRecord extends BaseApiEntity<List<ResHistMedicalRecord.DataBean>> {
    /**
     * Resolves to the nested PaginationBean below, because a member class shadows a package class
     * with the same simple name.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public static class DataBean implements MultiItemEntity {
        /**
         * Public with no setter, and it stays 0 unless assigned directly; getItemType returns it
         * unchanged.
         */
        public int itemType;
        private String clinical_diagnosis;
        private String sign_time;
        private int medical_record_id;

        public String getClinical_diagnosis() {
            return clinical_diagnosis;
        }

        public void setClinical_diagnosis(String clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        public String getSign_time() {
            return sign_time;
        }

        public void setSign_time(String sign_time) {
            this.sign_time = sign_time;
        }

        public int getMedical_record_id() {
            return medical_record_id;
        }

        public void setMedical_record_id(int medical_record_id) {
            this.medical_record_id = medical_record_id;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    /**
     * Adds nothing to the package PaginationBean, but it is the type the pagination field above
     * resolves to.
     */
    public static class PaginationBean extends com.evnonor.internet_hospital_doctor.common.repo.task.PaginationBean {
    }
}
