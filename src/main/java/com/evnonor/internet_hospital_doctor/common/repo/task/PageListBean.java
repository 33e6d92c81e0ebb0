package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BasePageEntity;

import java.util.List;

/**
 * Envelope of a paged list answer: code, desc, one page of rows (T) and the paging counters (P).
 * Each list answer extends this with its own row type and its paging class.
 */
public abstract class PageListBean<T, P extends PaginationBean> extends BasePageEntity {
    private int code;
    private String desc;
    private List<T> data;
    private P pagination;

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

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public P getPagination() {
        return pagination;
    }

    public void setPagination(P pagination) {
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
}
