package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * One medical record as the record screen shows it.
 */
public class ResRecordDetail extends BaseApiEntity<ResRecordDetail.DataBean> {
    public static class DataBean {
    }
}
