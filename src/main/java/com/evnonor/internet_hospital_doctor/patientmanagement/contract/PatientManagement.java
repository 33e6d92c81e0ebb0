/*
 * Declares the contract for the patient list arranged by group and for sending a registration
 * message to one patient. The model returns ResPatientsGroupList, but the view takes
 * PatientManagementPresenter.PatientData, so the presenter turns the response into that type
 * before display.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientsGroupList;
import com.evnonor.internet_hospital_doctor.patientmanagement.presenter.PatientManagementPresenter;

import io.reactivex.Observable;

public interface PatientManagement {

    interface Model extends IBaseModel {
        Observable<ResPatientsGroupList> getPatientsGroupList();
        Observable<EmptyResponse> sendRegisterMsg(long patientId);
    }

    interface View extends IBaseView {
        void showPatientsGroupList(PatientManagementPresenter.PatientData groupList);
        void sendMessageSucceed(int position);
        void showRequestError(int errorCode, String errMsg);
    }

    interface Presenter extends IBasePresenter {
        void getPatientsGroupList();
        /**
         * position goes only to the presenter and back to the view's sendMessageSucceed. The
         * model's sendRegisterMsg takes just patientId.
         */
        void sendRegisterMsg(long patientId, int position);
    }
}
