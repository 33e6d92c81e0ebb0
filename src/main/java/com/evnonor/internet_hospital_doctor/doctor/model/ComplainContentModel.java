/*
 * Sends a complaint request to the home service and returns its empty response as an RxJava
 * Observable.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqAddComplains;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.doctor.contract.ComplainContentContract;

import io.reactivex.Observable;

public class ComplainContentModel extends MVPModel implements ComplainContentContract.Model {


    @Override
    public Observable<EmptyResponse> addRemarks(ReqAddComplains reqAddComplains) {
        // The contract calls this addRemarks, but it forwards to the service's addComPlains.
        return getHomeService().addComPlains(reqAddComplains);
    }
}
