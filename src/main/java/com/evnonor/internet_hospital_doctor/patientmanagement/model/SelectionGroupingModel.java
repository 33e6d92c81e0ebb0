package com.evnonor.internet_hospital_doctor.patientmanagement.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqChangeGroup;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGroups;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.SelectionGrouping;

import io.reactivex.Observable;

/**
 * Forwards both calls to the home service. The withDefault flag and the string patient id are passed
 * through unchanged.
 */
public class SelectionGroupingModel extends MVPModel implements SelectionGrouping.Model {
    @Override
    public Observable<ResGroups> getGroups(int withDefault) {
        return getHomeService().getGroups(withDefault);
    }

    @Override
    public Observable<EmptyResponse> changeGroup(String patientId, ReqChangeGroup reqChangeGroup) {
        return getHomeService().changeGroup(patientId, reqChangeGroup);
    }
}
