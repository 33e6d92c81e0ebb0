/*
 * Loads working-hours data from the home service: a summary with no arguments, and a list filtered
 * by start time, end time and keyword. The three filter strings are passed in whatever format the
 * caller builds.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHoursInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.WorkingHourList;
import com.evnonor.internet_hospital_doctor.doctor.contract.WorkingHoursRecordContract;

import io.reactivex.Observable;

public class WorkingHoursRecordModel extends MVPModel implements WorkingHoursRecordContract.Model {
    @Override
    public Observable<ResHoursInfo> getHoursInfo() {
        return getHomeService().getHoursInfo();
    }

    @Override
    public Observable<WorkingHourList> getWorkhourList(String startTime, String endTime, String keyword) {
        return getHomeService().getWorkhourList(startTime, endTime, keyword);
    }
}
