/*
 * Loads prescription lists and added advice for one consultation, forwarding each call to the home
 * service from MVPModel and returning its Observable as is.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAddAdvice;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionBean2;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PrescriptionContract;

import io.reactivex.Observable;

/**
 * getAdvicePrescriptionList reads the advice prescription list. getPrescriptionList reads the
 * prescription list for a given prescription type.
 */
public class PrescriptionModel extends MVPModel implements PrescriptionContract.Model {

    @Override
    public Observable<ResPrescriptionBean> getAdvicePrescriptionList(String inquirId, String prescType) {
        return getHomeService().getAdvicePrescriptionList(inquirId);
    }

    @Override
    public Observable<ResPrescriptionBean2> getPrescriptionList(String inquirId, String prescType) {
        return getHomeService().getPrescriptionList(inquirId,prescType);
    }

    /**
     * preSuggCateg goes through as a raw int, alongside the consultation id, and is not checked or
     * mapped here.
     */
    @Override
    public Observable<ResAddAdvice> getAddAdvice(String inquirId, int preSuggCateg) {
        return getHomeService().getAddAdvice(inquirId,preSuggCateg);
    }
}
