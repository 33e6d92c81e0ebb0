/*
 * Response whose DataBean wraps a public title_list of TitleListBean entries, read directly as a
 * field with no accessors.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * Job titles a doctor can choose.
 */
public class ResTitlesInfo extends BaseApiEntity<ResTitlesInfo.DataBean> {
    public static class DataBean {
        public List<TitleListBean> title_list;
    }
}
