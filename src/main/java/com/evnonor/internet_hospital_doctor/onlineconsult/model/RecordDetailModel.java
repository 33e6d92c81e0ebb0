/*
 * Supplies the record-detail contract's model by handing back the Observable from the matching
 * getHomeService() call for a medical id, without subscribing to it. The three methods differ only
 * in which service method they forward to, and RecordDetailPresenter chooses among them.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResRecordDetail;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.RecordDetail;

import io.reactivex.Observable;

public class RecordDetailModel extends MVPModel implements RecordDetail.Model {
    @Override
    public Observable<ResRecordDetail> getMedicalRecordsDetail(int medicalId) {
        return getHomeService().getMedicalRecordsDetail(medicalId);
    }

    @Override
    public Observable<ResRecordDetail> getMedicalRecordsDetail2(int medicalId) {
        // Called by the presenter when the flag is KEY_PRE_ID.
        return getHomeService().getMedicalRecordsDetail2(medicalId);
    }

    @Override
    public Observable<ResRecordDetail> getCurrentMedicalRecordsDetail(int medicalId) {
        return getHomeService().getCurrentMedicalRecordsDetail(medicalId);
    }

}
