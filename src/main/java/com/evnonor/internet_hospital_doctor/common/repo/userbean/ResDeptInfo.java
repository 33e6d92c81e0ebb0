package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * Clinical departments a doctor can choose at registration and verification.
 */
public class ResDeptInfo extends BaseApiEntity<ResDeptInfo.Data> {
    public static class Data {
        public List<DataBean> department_list;
    }

    public static class DataBean {
        public int id;
        public String name;
    }
}
