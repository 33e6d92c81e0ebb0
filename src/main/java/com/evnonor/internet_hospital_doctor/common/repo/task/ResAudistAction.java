/*
 * Answer whose DataBean has no fields, so nothing can be read from its payload object.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResAudistAction extends BaseApiEntity<ResAudistAction.DataBean> {
    public static class DataBean {
    }
}
