package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * Answer of setting or changing the sign password.
 */
public class ResSetSignPasswordBean extends BaseApiEntity<ResSetSignPasswordBean.DataBean> {
    public static class DataBean {
    }
}
