/*
 * Model for paged prescription history. Four methods fetch history or related prescriptions, each
 * in a plain and a FromDoctor variant, and all return ResHistoricalPres. Two more fetch advice
 * history and single advice entries, and every method forwards its arguments unchanged to the
 * home-service method of the same name.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAddAdvice;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGHBAddviceHistory;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalPres;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.HistoricalPrescriptionContract;

import io.reactivex.Observable;

public class HistoricalPrescriptionModel extends MVPModel implements HistoricalPrescriptionContract.Model {

    @Override
    public Observable<ResHistoricalPres> getHistoryPrescriptions(String pageNu,String pageSize) {
        return getHomeService().getHistoryPrescriptions(pageNu,pageSize);
    }

    @Override
    public Observable<ResHistoricalPres> getRelationPrescriptions(String pageNu,String pageSize) {
        return getHomeService().getRelationPrescriptions(pageNu,pageSize);
    }

    @Override
    public Observable<ResHistoricalPres> getRelationPrescriptionsFromDoctor(String pageNu,String pageSize) {
        return getHomeService().getRelationPrescriptionsFromDoctor(pageNu,pageSize);
    }

    @Override
    public Observable<ResHistoricalPres> getHistoryPrescriptionsFromDoctor(String pageNu,String pageSize) {
        return getHomeService().getHistoryPrescriptionsFromDoctor(pageNu,pageSize);
    }

    /**
     * Unlike the four above, this returns ResGHBAddviceHistory, so callers need a separate result
     * handler.
     */
    @Override
    public Observable<ResGHBAddviceHistory> getGHBAddviceHistoryFromDoctor(String pageNu,String pageSize) {
        return getHomeService().getGHBAddviceHistoryFromDoctor(pageNu,pageSize);
    }

    /**
     * Looks up by a type string plus a numeric id rather than by page, returning ResAddAdvice.
     */
    @Override
    public Observable<ResAddAdvice> getAddAdvice(String type,int id) {
        return getHomeService().getAddAdvice(type,id);
    }

}
