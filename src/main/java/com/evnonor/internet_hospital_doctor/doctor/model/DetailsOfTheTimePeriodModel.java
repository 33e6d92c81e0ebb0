/*
 * Requests the details of one time slot by id from the home service and hands back that Observable
 * untouched; no subscription or threading happens here.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResTimeSlot;
import com.evnonor.internet_hospital_doctor.doctor.contract.DetailsOfTheTimePeriodContract;

import io.reactivex.Observable;

public class DetailsOfTheTimePeriodModel extends MVPModel implements DetailsOfTheTimePeriodContract.Model {
    @Override
    public Observable<ResTimeSlot> getResTimeSlot(String id) {
        return getHomeService().getResTimeSlot(id);
    }
}
