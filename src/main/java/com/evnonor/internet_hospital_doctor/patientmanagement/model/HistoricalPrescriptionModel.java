/*
 * Passes a patient uid and a page number to getHomeService().getHistoricalPrescription and returns
 * that Observable without subscribing. Paging and error handling are left to the subscriber.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalPrescription;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.HistoricalPrescription;

import io.reactivex.Observable;

public class HistoricalPrescriptionModel extends MVPModel implements HistoricalPrescription.Model {
    @Override
    public Observable<ResHistoricalPrescription> getHistoricalPrescription(String uid, int page) {
        return getHomeService().getHistoricalPrescription(uid, page);
    }
}
