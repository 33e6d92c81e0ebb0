/*
 * Carries two answers together in one object. Both are set only in the constructor and there are
 * no setters.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;

/**
 * Pharmacist home header: the user centre answer and today's statistics, fetched together.
 */
public class PharmacistTaskHead {
    private ResUserCenter userCenter;
    private ResTodayStatistics todayStatistics;

    public ResUserCenter getUserCenter() {
        return userCenter;
    }

    public ResTodayStatistics getTodayStatistics() {
        return todayStatistics;
    }

    /**
     * Stores the references as given, without null checks.
     */
    public PharmacistTaskHead(ResUserCenter userCenter, ResTodayStatistics todayStatistics) {
        this.userCenter = userCenter;
        this.todayStatistics = todayStatistics;
    }
}
