/*
 * Model for the pharmacist task screen, drawing on two services. Today's statistics come from the
 * home service, while user-center info, status updates and the app update check go to the user
 * service, and each method returns the service's Observable directly.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResTodayStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAppUpdate;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.PharmacistTaskContract;

import io.reactivex.Observable;

public class PharmacistTaskMode extends MVPModel implements PharmacistTaskContract.Model {
    /**
     * The date string is passed through unchanged, so its format is whatever the caller sends.
     */
    @Override
    public Observable<ResTodayStatistics> getTodayStatistics(String date) {
        return getHomeService().getTodayStatistics(date);
    }

    @Override
    public Observable<ResUserCenter> getUserCenterInfo() {
        return getUserService().getUserCenterInfo();
    }

    @Override
    public Observable<ResDoctorStatus> updateStatus(ReqDoctorStatus status) {
        return getUserService().updateStatus(status);
    }

    /**
     * Sends the caller's current version string; the ResAppUpdate reply is returned without being
     * read here.
     */
    @Override
    public Observable<ResAppUpdate> checkUpdate(String currentVersion) {
        return getUserService().checkUpdate(currentVersion);
    }
}
