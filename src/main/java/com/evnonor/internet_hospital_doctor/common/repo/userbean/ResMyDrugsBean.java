package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.repo.task.DrugsInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.PageListBean;

/**
 * A page of drugs found by name; the rows are DrugsInfo.DataBean.
 */
public class ResMyDrugsBean extends PageListBean<DrugsInfo.DataBean, ResMyDrugsBean.Pagination> {

    public static class Pagination extends com.evnonor.internet_hospital_doctor.common.repo.task.PaginationBean {
    }
}
