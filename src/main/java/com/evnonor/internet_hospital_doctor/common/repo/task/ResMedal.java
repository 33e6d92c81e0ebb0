/*
 * Types a BaseApiEntity list result whose element class declares no fields, so each element holds
 * no data.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResMedal extends BaseApiEntity<List<ResMedal.DataBean>> {
    public static class DataBean {
    }
}
