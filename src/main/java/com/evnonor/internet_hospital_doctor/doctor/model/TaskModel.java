/*
 * Serves the task screen. It fetches today's orders filtered by text and status, grab orders,
 * daily statistics and today's user info. It also updates the doctor's status and checks for an
 * app update by version name. Every method forwards its arguments and returns the service
 * Observable without changing it.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResOrdersToday;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAppUpdate;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResTodayUserInfo;
import com.evnonor.internet_hospital_doctor.doctor.contract.TaskContract;

import io.reactivex.Observable;

public class TaskModel extends MVPModel implements TaskContract.Model {
    @Override
    public Observable<ResOrdersToday> getOrdersToday(String content, int status) {
        // Order lists come from the home service. Statistics, user info, status updates and update
        // checks go to the user service.
        return getHomeService().getOrdersToday(content, status);
    }

    @Override
    public Observable<ResOrdersToday> getGrabOrders(String content) {
        return getHomeService().getGrabOrders(content);
    }

    @Override
    public Observable<ResDoctorStatistics> getTodayStatistics(String content) {
        return getUserService().getDoctorStatistics(content);
    }

    @Override
    public Observable<ResTodayUserInfo> getTodayUserInfo() {
        return getUserService().getTodayUserInfo();
    }

    @Override
    public Observable<ResDoctorStatus> updateStatus(ReqDoctorStatus status) {
        return getUserService().updateStatus(status);
    }

    @Override
    public Observable<ResAppUpdate> checkUpdate(String versionName) {
        // Only the version name string is sent. Whether an update exists comes back in the
        // ResAppUpdate reply, not from any comparison made here.
        return getUserService().checkUpdate(versionName);
    }
}
