/*
 * Implements the patient management model by forwarding the group-list fetch and the
 * registration-message send to the home service from MVPModel and returning its Observables
 * directly.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientsGroupList;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.PatientManagement;

import io.reactivex.Observable;

public class PatientManagementModel extends MVPModel implements PatientManagement.Model {
    @Override
    public Observable<ResPatientsGroupList> getPatientsGroupList() {
        return getHomeService().getPatientsGroupList();
    }

    @Override
    public Observable<EmptyResponse> sendRegisterMsg(long patientId) {
        // Only patientId is sent, and the list position that the presenter also receives stays out
        // of the model.
        return getHomeService().sendRegisterMsg(patientId);
    }
}
