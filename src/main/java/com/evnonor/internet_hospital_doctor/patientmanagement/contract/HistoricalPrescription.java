/*
 * Connects the three MVP roles for one patient's past prescriptions. The presenter takes a patient
 * key and a page number and asks the model for an Observable of ResHistoricalPrescription. It then
 * passes the page, or an error code and message, back to the view.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalPrescription;

import io.reactivex.Observable;

/**
 * 历史处方: 分页列表，第 1 页刷新，其余页追加
 */
public interface HistoricalPrescription {

    interface Model extends IBaseModel {
        Observable<ResHistoricalPrescription> getHistoricalPrescription(String uid, int page);
    }

    interface View extends IBaseView {
        void showRequestError(int errorCode, String errMsg);

        void showRefreshList(ResHistoricalPrescription result);

        void showLoadMoreList(ResHistoricalPrescription result);
    }

    interface Presenter extends IBasePresenter {
        void getHistoricalPrescription(String pid, int page);
    }
}
