/*
 * Forwards the create, change, load and delete calls for prescription templates to the home
 * service as RxJava Observables.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionsTemplateDetail;
import com.evnonor.internet_hospital_doctor.doctor.contract.DoctorCreatePrescriptionTemplateContract;

import io.reactivex.Observable;

public class DoctorCreatePrescriptionTemplateModel extends MVPModel implements DoctorCreatePrescriptionTemplateContract.Model {

    @Override
    public Observable<ResGeneratePrescriptions> generatePrescriptionTemplate(ReqGeneratePrescriptions req) {
        // Create and change both answer with ResGeneratePrescriptions and take the same request
        // bean type.
        return getHomeService().generatePrescriptionTemplate(req);
    }

    @Override
    public Observable<ResGeneratePrescriptions> changePrescriptionTemplate(String templateId, ReqGeneratePrescriptions req) {
        // Here the template id is a String, while load and delete below take it as an int.
        return getHomeService().changePrescriptionTemplate(templateId, req);
    }

    @Override
    public Observable<ResPrescriptionsTemplateDetail> getPrescriptionTemplate(int templateId) {
        // Loading returns the template detail type, which differs from the create and change
        // response.
        return getHomeService().getPrescriptionTemplate(templateId);
    }

    @Override
    public Observable<EmptyResponse> deletePrescriptionTemplate(int templateId) {
        // Deletion yields an EmptyResponse, so no template data comes back.
        return getHomeService().deletePrescriptionTemplate(templateId);
    }
}
