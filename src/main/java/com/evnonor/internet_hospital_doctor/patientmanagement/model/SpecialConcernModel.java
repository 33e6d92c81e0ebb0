/*
 * Requests one page of followed patients by passing the page number to
 * getHomeService().getSpacial, and returns the ResSpacial Observable for a presenter to subscribe
 * to.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSpacial;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.SpecialConcern;

import io.reactivex.Observable;

public class SpecialConcernModel extends MVPModel implements SpecialConcern.Model {

    @Override
    public Observable<ResSpacial> getSpacial(int page) {
        return getHomeService().getSpacial(page);
    }
}
