/*
 * Model for the add-hospital screen: getHospitalList passes the types filter to the common service
 * and returns its Observable unchanged, without subscribing or scheduling.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHospitalList;
import com.evnonor.internet_hospital_doctor.doctor.contract.AddHospitalContract;

import io.reactivex.Observable;

public class AddHospitalModel extends MVPModel implements AddHospitalContract.Model {

    @Override
    public Observable<ResHospitalList> getHospitalList(String types) {
        return getCommonService().getHospitalList(types);
    }
}
