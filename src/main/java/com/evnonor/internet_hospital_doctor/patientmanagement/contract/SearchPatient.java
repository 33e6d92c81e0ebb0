/*
 * Declares the contract for searching patients by user name and sending one of them a registration
 * message. The view exposes addDisposable for taking subscriptions, and searchSucceed gets the
 * searched user name back together with the results.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchPatient;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public interface SearchPatient {

    interface Model extends IBaseModel {
        Observable<ResSearchPatient> searchPatient(String userName);
        Observable<EmptyResponse> sendRegisterMsg(long patientId);
    }

    interface View extends IBaseView {
        void addDisposable(Disposable disposable);
        void searchSucceed(String userName, List<ResSearchPatient.DataBean> list);
        void sendMsgSucceed(int position);
        void showRequestError(int errorCode, String errMsg);
    }

    interface Presenter extends IBasePresenter {
        void searchPatient(String userName);
        /**
         * As in PatientManagement, the list position stays between presenter and view, and only
         * patientId goes to the model.
         */
        void sendRegisterMsg(long patientId, int position);
    }
}
