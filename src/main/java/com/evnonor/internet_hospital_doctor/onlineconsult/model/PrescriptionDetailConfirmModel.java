/*
 * Reads one prescription's detail by id and consultation id, and sends edits to an existing
 * prescription. Both calls go to the home service from MVPModel, with the Observable returned
 * unchanged.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PrescriptionDetailConfirmContract;

import io.reactivex.Observable;

public class PrescriptionDetailConfirmModel extends MVPModel implements PrescriptionDetailConfirmContract.Model {
    @Override
    public Observable<ResPrescriptionDetail> getPrescriptionDetail(String id,String consultId) {
        return getHomeService().getPrescriptionDetail(id,consultId);
    }

    /**
     * The edited request is sent against prescriptionId; no new prescription is created here.
     */
    @Override
    public Observable<ResGeneratePrescriptions> changePrescription(ReqGeneratePrescriptions prescriptionsReq, String prescriptionId) {
        return getHomeService().changePrescription(prescriptionsReq,prescriptionId);
    }
}
