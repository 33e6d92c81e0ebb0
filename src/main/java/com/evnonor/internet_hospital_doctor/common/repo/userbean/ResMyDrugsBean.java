package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BasePageEntity;
import com.evnonor.internet_hospital_doctor.common.repo.task.DrugsInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.PaginationBean;

import java.util.List;

/**
 * A page of drugs found by name; the rows are DrugsInfo.DataBean.
 */
public class ResMyDrugsBean extends BasePageEntity {
    private int code;
    private String desc;
    private List<DrugsInfo.DataBean> data;
    private Pagination pagination;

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

    public List<DrugsInfo.DataBean> getData() {
        return data;
    }

    public void setData(List<DrugsInfo.DataBean> data) {
        this.data = data;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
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

    public static class Pagination extends com.evnonor.internet_hospital_doctor.common.repo.task.PaginationBean {
    }
}
