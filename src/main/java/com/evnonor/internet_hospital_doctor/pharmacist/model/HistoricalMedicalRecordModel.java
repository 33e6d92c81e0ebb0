/*
 * Model for paged historical medical records with two variants, the plain list and a FromDoctor
 * list, each calling its own home-service endpoint with paging passed as strings.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistMedicalRecord;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.HistoricalMedicalRecordContract;

import io.reactivex.Observable;

public class HistoricalMedicalRecordModel extends MVPModel implements HistoricalMedicalRecordContract.Model {
    @Override
    public Observable<ResHistMedicalRecord> getMedicalRecordList(String pageNu,String pageSize) {
        return getHomeService().getMedicalRecordList(pageNu,pageSize);
    }

    /**
     * Same arguments and result type as the plain list; only the endpoint differs.
     */
    @Override
    public Observable<ResHistMedicalRecord> getMedicalRecordListFromDoctor(String pageNu,String pageSize) {
        return getHomeService().getMedicalRecordListFromDoctor(pageNu,pageSize);
    }
}
