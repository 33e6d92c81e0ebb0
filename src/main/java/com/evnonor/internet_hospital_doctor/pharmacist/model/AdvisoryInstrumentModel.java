/*
 * Model for a consultation's written instrument. It loads, saves and signs the instrument by
 * forwarding each call to the home service and returning that service's Observable as is, so
 * threading and subscription are left to the caller.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqInstrument;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResInstrument;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.AdvisoryInstrument;

import io.reactivex.Observable;

public class AdvisoryInstrumentModel extends MVPModel implements AdvisoryInstrument.Model {
    @Override
    public Observable<EmptyResponse> saveConsultInstrument(int orderId,ReqInstrument reqInstrument) {
        return getHomeService().saveConsultInstrument(orderId,reqInstrument);
    }

    @Override
    public Observable<ResInstrument> getConsultInstrument(int orderId) {
        return getHomeService().getConsultInstrument(orderId);
    }

    /**
     * Takes the same request type as saving; the presenter fills in the encrypted CA password on
     * it before calling this.
     */
    @Override
    public Observable<EmptyResponse> signConsultInstrument(int orderId, ReqInstrument reqInstrument) {
        return getHomeService().signConsultInstrument(orderId,reqInstrument);
    }
}
