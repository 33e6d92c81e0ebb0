/*
 * Implements the search model by passing the user name or patient id straight to the home service
 * from MVPModel and returning its Observable, with no trimming or validation here.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchPatient;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.SearchPatient;

import io.reactivex.Observable;

public class SearchPatientModel extends MVPModel implements SearchPatient.Model {
    @Override
    public Observable<ResSearchPatient> searchPatient(String userName) {
        return getHomeService().searchPatient(userName);
    }

    @Override
    public Observable<EmptyResponse> sendRegisterMsg(long patientId) {
        // This is the same service call as PatientManagementModel.sendRegisterMsg, so both screens
        // send the registration message the same way.
        return getHomeService().sendRegisterMsg(patientId);
    }
}
