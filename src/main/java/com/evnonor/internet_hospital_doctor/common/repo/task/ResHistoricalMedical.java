package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BasePageEntity;

import java.util.List;

public class ResHistoricalMedical extends BasePageEntity {
    private int code;
    private String desc;
    private List<PageData> data;
    private PaginationBean pagination;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<PageData> getData() {
        return data;
    }

    public void setData(List<PageData> data) {
        this.data = data;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    @Override
    protected int getEntityCode() {
        return code;
    }

    @Override
    protected String getEntityDesc() {
        return desc;
    }

    public static class PageData {
        private String clinical_diagnosis;
        private String clinical_time;
        private int id;

        public String getClinical_diagnosis() {
            return clinical_diagnosis;
        }

        public void setClinical_diagnosis(String clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        public String getClinical_time() {
            return clinical_time;
        }

        public void setClinical_time(String clinical_time) {
            this.clinical_time = clinical_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
