/*
 * Passes a patient uid and a page number to getHomeService().getHistoricalMedical and returns that
 * Observable without subscribing. Paging and error handling are left to whoever subscribes.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalMedical;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.HistoricalMedical;

import io.reactivex.Observable;

public class HistoricalMedicalModel extends MVPModel implements HistoricalMedical.Model {
    @Override
    public Observable<ResHistoricalMedical> getHistoricalMedical(String uid, int page) {
        return getHomeService().getHistoricalMedical(uid, page);
    }
}
