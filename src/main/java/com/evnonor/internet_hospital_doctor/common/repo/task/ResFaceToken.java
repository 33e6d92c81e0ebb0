package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResFaceToken extends BaseApiEntity<ResFaceToken.DataBean> {
    public static class DataBean {
    }
}
