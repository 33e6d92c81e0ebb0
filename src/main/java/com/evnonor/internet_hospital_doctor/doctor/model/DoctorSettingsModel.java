/*
 * Backs the doctor settings screen with four user-service calls: logout, CA sign status, and
 * reading and committing a status. The status is read as a PatientRegisterReceiveBean and written
 * back as a ReqChangeReport. No state is kept here.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.PatientRegisterReceiveBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqChangeReport;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCASignStatusBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLogout;
import com.evnonor.internet_hospital_doctor.doctor.contract.DoctorSettingsContract;

import io.reactivex.Observable;

public class DoctorSettingsModel extends MVPModel implements DoctorSettingsContract.Model {
    @Override
    public Observable<ResLogout> userLogout() {
        return getUserService().userLogout();
    }

    @Override
    public Observable<ResCASignStatusBean> getSignStatus() {
        // The contract names this getSignStatus, but it issues the same queryCASignStatus request
        // that DoctorServerModel exposes under that name.
        return getUserService().queryCASignStatus();
    }

    @Override
    public Observable<PatientRegisterReceiveBean> getStatus() {
        return getUserService().getStatus();
    }

    @Override
    public Observable<BaseApiEntity> commitStatus(ReqChangeReport changeReport) {
        // The commit answers with the generic BaseApiEntity rather than a dedicated response bean,
        // so the caller works only with what that base type carries.
        return getUserService().commitStatus(changeReport);
    }
}
