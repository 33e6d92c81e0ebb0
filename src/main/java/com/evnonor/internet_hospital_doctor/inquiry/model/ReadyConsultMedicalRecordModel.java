/*
 * Retrieves the medical record of the patient awaiting consultation for one order. It passes the
 * order ID straight to the home service and hands back its Observable unchanged for the presenter
 * to schedule and subscribe.
 */
package com.evnonor.internet_hospital_doctor.inquiry.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReadyConsultMedicalRecord;
import com.evnonor.internet_hospital_doctor.inquiry.contract.ReadyConsultMedicalRecordContract;

import io.reactivex.Observable;

public class ReadyConsultMedicalRecordModel extends MVPModel implements
        ReadyConsultMedicalRecordContract.Model {


    @Override
    public Observable<ResReadyConsultMedicalRecord> getPatientMedicalRecord(String orderId) {
        return getHomeService().getReadyConsultMedical(orderId);
    }
}
