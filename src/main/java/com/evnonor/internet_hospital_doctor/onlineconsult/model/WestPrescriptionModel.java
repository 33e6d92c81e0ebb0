/*
 * Creates a prescription, reloads its detail, saves changes, loads a template and deletes. Each
 * method forwards its arguments to the home service from MVPModel and returns that Observable
 * unchanged. No state is kept between calls, so the caller must supply ids each time.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionsTemplateDetail;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.WestPrescriptionContract;

import io.reactivex.Observable;

public class WestPrescriptionModel extends MVPModel implements WestPrescriptionContract.Model {

    /**
     * Creates a new prescription from the request; changePrescription with an id updates one that
     * already exists.
     */
    @Override
    public Observable<ResGeneratePrescriptions> generatePrescriptions(ReqGeneratePrescriptions prescriptionsReq) {
        return getHomeService().generatePrescriptions(prescriptionsReq);
    }

    @Override
    public Observable<ResPrescriptionDetail> getPrescriptionDetail(String prescriptionId, String consultId) {
        return getHomeService().getPrescriptionDetail(prescriptionId, consultId);
    }

    @Override
    public Observable<ResGeneratePrescriptions> changePrescription(ReqGeneratePrescriptions prescriptionsReq, String prescriptionId) {
        return getHomeService().changePrescription(prescriptionsReq, prescriptionId);
    }

    /**
     * The template is looked up by an int id here, while deletePrescription takes its id as a
     * string.
     */
    @Override
    public Observable<ResPrescriptionsTemplateDetail> getPrescriptionTemplate(int template_id) {
        return getHomeService().getPrescriptionTemplate(template_id);
    }

    @Override
    public Observable<EmptyResponse> deletePrescription(String template_id) {
        return getHomeService().deletePrescription(template_id);
    }
}
