package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * Answer of the IM patient information request.
 */
public class ResImPatientInfo extends BaseApiEntity<ResImPatientInfo.DataBean> {
    public static class DataBean {
    }
}
