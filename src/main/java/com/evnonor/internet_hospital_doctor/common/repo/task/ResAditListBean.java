/*
 * One page of audit rows. BaseApiEntity holds the list of DataBean as its payload, and this class
 * adds the paging counters beside it. Each row is a MultiItemEntity whose view type is the public
 * itemType field. The nested PaginationBean subclasses the shared counters and adds nothing.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResAditListBean extends BaseApiEntity<List<ResAditListBean.DataBean>> {
    /**
     * Inside this class the plain name PaginationBean resolves to the nested subclass, not the
     * package class, so this field's declared type is ResAditListBean.PaginationBean.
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
         * Public and without a setter. It stays 0 until code assigns it directly, and getItemType
         * hands it to the adapter as the view type.
         */
        public int itemType;
        private String patient_portrait;
        /**
         * An int code whose values are not defined here.
         */
        private int patient_gender;
        private String patient_name;
        /**
         * Kept as text, not a number.
         */
        private String patient_age;
        /**
         * The creation time is kept as text and is not parsed here.
         */
        private String prescription_ctime;
        private String clinical_diagnosis;
        /**
         * An int status whose values are not defined here; 0 when absent.
         */
        private int status;
        /**
         * prescription_id and audit_id are separate int ids, each 0 when absent.
         */
        private int prescription_id;
        private int audit_id;

        public String getPatient_portrait() {
            return patient_portrait;
        }

        public void setPatient_portrait(String patient_portrait) {
            this.patient_portrait = patient_portrait;
        }

        public int getPatient_gender() {
            return patient_gender;
        }

        public void setPatient_gender(int patient_gender) {
            this.patient_gender = patient_gender;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public String getPatient_age() {
            return patient_age;
        }

        public void setPatient_age(String patient_age) {
            this.patient_age = patient_age;
        }

        public String getPrescription_ctime() {
            return prescription_ctime;
        }

        public void setPrescription_ctime(String prescription_ctime) {
            this.prescription_ctime = prescription_ctime;
        }

        public String getClinical_diagnosis() {
            return clinical_diagnosis;
        }

        public void setClinical_diagnosis(String clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getPrescription_id() {
            return prescription_id;
        }

        public void setPrescription_id(int prescription_id) {
            this.prescription_id = prescription_id;
        }

        public int getAudit_id() {
            return audit_id;
        }

        public void setAudit_id(int audit_id) {
            this.audit_id = audit_id;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    /**
     * Inherits the fields, the Parcel code and CREATOR unchanged. Because it is named
     * PaginationBean, every plain use of that name inside ResAditListBean means this subclass.
     */
    public static class PaginationBean extends com.evnonor.internet_hospital_doctor.common.repo.task.PaginationBean {
    }
}
