package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * One saved address, as the edit screen shows it.
 */
public class ResAddressInfoBean extends BaseApiEntity<ResAddressInfoBean.DataBean> {
    /** The saved address: the same fields as the body that changes it. */
    public static class DataBean extends ReqUpdateAddressInfoBean {
    }
}
