/*
 * Bundles two result objects, a doctor statistics object and a user-info object, into one holder
 * that extends the raw BaseApiEntity type, so it can be passed wherever that base type is
 * accepted.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class HomeInfo extends BaseApiEntity {
    /**
     * 今日看诊统计数据对象
     */
    private ResDoctorStatistics resTodayStatistics;
    /**
     * 用户信息对象
     */
    private ResTodayUserInfo resTodayUserInfo;

    /**
     * Stores both arguments as given, with no checks, so a null argument makes the matching getter
     * return null.
     */
    public HomeInfo(ResDoctorStatistics resTodayStatistics, ResTodayUserInfo resTodayUserInfo) {
        this.resTodayStatistics = resTodayStatistics;
        this.resTodayUserInfo = resTodayUserInfo;
    }

    public ResDoctorStatistics getResTodayStatistics() {
        return resTodayStatistics;
    }

    public void setResTodayStatistics(ResDoctorStatistics resTodayStatistics) {
        this.resTodayStatistics = resTodayStatistics;
    }

    public ResTodayUserInfo getResTodayUserInfo() {
        return resTodayUserInfo;
    }

    public void setResTodayUserInfo(ResTodayUserInfo resTodayUserInfo) {
        this.resTodayUserInfo = resTodayUserInfo;
    }
}
