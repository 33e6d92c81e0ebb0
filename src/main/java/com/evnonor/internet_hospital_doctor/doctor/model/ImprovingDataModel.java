/*
 * Feeds the profile-completion screen. It reads user center info and sends profile updates through
 * the user service. It loads departments, and titles looked up by a department id string, through
 * the common service. Each call only forwards to its service.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqUserProfile;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDeptInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResTitlesInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserProfile;
import com.evnonor.internet_hospital_doctor.doctor.contract.ImprovingDataContract;

import io.reactivex.Observable;

public class ImprovingDataModel extends MVPModel implements ImprovingDataContract.Model {
    @Override
    public Observable<ResUserProfile> update(ReqUserProfile req) {
        return getUserService().updateProfile(req);
    }

    @Override
    public Observable<ResUserCenter> getUserCenterInfo() {
        return getUserService().getUserCenterInfo();
    }

    @Override
    public Observable<ResDeptInfo> getDepartments() {
        // The fixed "0" argument is passed as is. RegisterModel sends the same value, so both
        // screens request the same department list.
        return getCommonService().getDepartments("0");
    }

    @Override
    public Observable<ResTitlesInfo> getTitleList(String deptId) {
        return getCommonService().getTitleList(deptId);
    }
}
