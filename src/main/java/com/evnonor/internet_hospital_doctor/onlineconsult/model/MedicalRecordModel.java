/*
 * Reads, creates and updates a consultation's medical record. Each method forwards its arguments
 * to the home service from MVPModel and returns that Observable as is, so callers handle threading
 * and errors.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqCreateMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicalRecord;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.MedicalRecordContract;

import io.reactivex.Observable;

public class MedicalRecordModel extends MVPModel implements MedicalRecordContract.Model {
    @Override
    public Observable<ResMedicalRecord> getMedicalRecord(String orderId) {
        return getHomeService().getMedicalRecord(orderId);
    }

    @Override
    public Observable<ResMedicalRecord> createMedicalRecord(ReqCreateMedicalRecord createMedicalRecord) {
        return getHomeService().createMedicalRecord(createMedicalRecord);
    }

    /**
     * Updates an existing record found by taskId, reusing the same request type that creation
     * sends.
     */
    @Override
    public Observable<ResMedicalRecord> changeMedicalRecord(String taskId, ReqCreateMedicalRecord createMedicalRecord) {
        return getHomeService().changeMedicalRecord(taskId, createMedicalRecord);
    }
}
