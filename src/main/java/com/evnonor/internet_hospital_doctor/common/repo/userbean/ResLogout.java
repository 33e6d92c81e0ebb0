/*
 * DataBean declares no fields, so the logout payload carries no values of its own.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * Answer of the logout.
 */
public class ResLogout extends BaseApiEntity<ResLogout.DataBean> {
    public static class DataBean {
    }
}
