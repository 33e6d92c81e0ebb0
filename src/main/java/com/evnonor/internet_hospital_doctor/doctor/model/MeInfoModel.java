/*
 * Forwards the personal-center calls to the user service, returning each Observable unchanged:
 * logout, user-center info, and doctor statistics for a date type.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLogout;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.doctor.contract.MeContract;

import io.reactivex.Observable;

public class MeInfoModel extends MVPModel implements MeContract.Model {

    @Override
    public Observable<ResLogout> userLogout() {
        return getUserService().userLogout();
    }

    @Override
    public Observable<ResUserCenter> getUserCenterInfo() {
        return getUserService().getUserCenterInfo();
    }

    @Override
    public Observable<ResDoctorStatistics> getDoctorStatistics(String date_type) {

        // date_type is passed through unchecked; which values are valid is decided by the service.
        return getUserService().getDoctorStatistics(date_type);
    }
}
