/*
 * Supplies the prescription template screen with network calls. Each of its four methods forwards
 * its arguments unchanged to the home service and returns that service's Observable. The class
 * holds no state, so instances are interchangeable.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionsTemplateList;
import com.evnonor.internet_hospital_doctor.doctor.contract.DoctorPrescriptionTemplateContract;

import io.reactivex.Observable;

public class DoctorPrescriptionTemplateModel extends MVPModel implements DoctorPrescriptionTemplateContract.Model {

    @Override
    public Observable<ResPrescriptionsTemplateList> getPrescriptionTemplateList(int presType, String content) {
        return getHomeService().getPrescriptionTemplateList(presType, content);
    }

    @Override
    public Observable<ResPrescriptionsTemplateList> getHistoryTemplateList(String keyword) {
        return getHomeService().getHistoryTemplateList(keyword);
    }

    @Override
    public Observable<EmptyResponse> deletePrescriptionTemplate(int id) {
        return getHomeService().deletePrescriptionTemplate(id);
    }

    @Override
    public Observable<ResGeneratePrescriptions> addPrescriptionTemplate(int id, int type) {
        // Adding a template goes through the service's collect call: the template id and type are
        // passed as given, and the reply is typed as ResGeneratePrescriptions rather than
        // EmptyResponse as for delete.
        return getHomeService().collectPrescriptionTemplate(id, type);
    }
}
