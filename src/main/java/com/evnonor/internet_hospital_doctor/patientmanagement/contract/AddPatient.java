/*
 * Declares the add-patient contract, in which the model returns an RxJava Observable of
 * EmptyResponse for each of two request types and the presenter mirrors both overloads as void
 * calls. The view declares no methods of its own beyond IBaseView.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqPatientInfo;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqPatientInfo2;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;

import io.reactivex.Observable;

public interface AddPatient {

    interface Model extends IBaseModel {
        Observable<EmptyResponse> addPatients(ReqPatientInfo req);
        /**
         * Java picks between the two overloads at compile time from the static type of req,
         * ReqPatientInfo or ReqPatientInfo2.
         */
        Observable<EmptyResponse> addPatients(ReqPatientInfo2 req);
    }

    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter {
        void addPatients(ReqPatientInfo req);
        /**
         * Overloaded on the request type, as the model and the home service are.
         */
        void addPatients(ReqPatientInfo2 req);
    }
}
