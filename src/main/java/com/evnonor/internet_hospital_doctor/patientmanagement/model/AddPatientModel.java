/*
 * Implements the add-patient model by forwarding each request unchanged to the home service from
 * MVPModel. Both overloads return that service's Observable directly, with no threading or mapping
 * added here.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqPatientInfo;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqPatientInfo2;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.AddPatient;

import io.reactivex.Observable;

public class AddPatientModel extends MVPModel implements AddPatient.Model {
    @Override
    public Observable<EmptyResponse> addPatients(ReqPatientInfo req) {
        return getHomeService().addPatients(req);
    }

    @Override
    public Observable<EmptyResponse> addPatients(ReqPatientInfo2 req) {
        // With req typed as ReqPatientInfo2, the call resolves to the home service's overload for
        // that type.
        return getHomeService().addPatients(req);
    }
}
