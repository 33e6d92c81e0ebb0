package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BasePageEntity;

import java.util.List;

public class ResHistoricalPrescription extends BasePageEntity {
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
        private String drug_name;
        private String sign_time;
        private int id;

        public String getClinical_diagnosis() {
            return clinical_diagnosis;
        }

        public void setClinical_diagnosis(String clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        public String getDrug_name() {
            return drug_name;
        }

        public void setDrug_name(String drug_name) {
            this.drug_name = drug_name;
        }

        public String getSign_time() {
            return sign_time;
        }

        public void setSign_time(String sign_time) {
            this.sign_time = sign_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
