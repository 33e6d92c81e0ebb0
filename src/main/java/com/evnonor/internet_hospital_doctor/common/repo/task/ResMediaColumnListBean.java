/*
 * Types a BaseApiEntity result whose single data object declares no fields or methods.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResMediaColumnListBean extends BaseApiEntity<ResMediaColumnListBean.DataBean> {
    public static class DataBean {
    }
}
