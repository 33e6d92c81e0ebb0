/*
 * Fetches departments, and the titles for a chosen department, through the common service from
 * MVPModel.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDeptInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResTitlesInfo;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.VerifyInfoContract;

import io.reactivex.Observable;

public class VerifyInfoModel extends MVPModel implements VerifyInfoContract.Model {

    /**
     * Always sends the fixed argument "0", so callers cannot choose which departments are asked
     * for.
     */
    @Override
    public Observable<ResDeptInfo> getDepartments() {
        return getCommonService().getDepartments("0");
    }

    @Override
    public Observable<ResTitlesInfo> getTitleList(String deptId) {
        return getCommonService().getTitleList(deptId);
    }
}
