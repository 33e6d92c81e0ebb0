/*
 * Defines the contract for loading a patient's historical medical records one page at a time. The
 * Model offers two variants taking the same patientId and page, one suffixed FromDoctor, and both
 * return ResHistMedicalRecord. The Presenter exposes only getRecordList, so choosing between the
 * variants falls to its implementation.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistMedicalRecord;

import io.reactivex.Observable;

import java.util.List;

public interface HistoricalMedicalRecordContract {

    interface Model extends IBaseModel {
        Observable<ResHistMedicalRecord> getMedicalRecordList(String patientId, String page);
        Observable<ResHistMedicalRecord> getMedicalRecordListFromDoctor(String patientId, String page);
    }

    interface Presenter extends IBasePresenter {
        /**
         * page is an int here but a String in the Model. isLoad is the only input that can tell a
         * load-more request from a refresh, matching the View's two display callbacks.
         */
        void getRecordList(String patientId, int page, boolean isLoad);
    }

    interface View extends IBaseView {
        void showRefreshRecordList(List<ResHistMedicalRecord.DataBean> list, ResHistMedicalRecord.PaginationBean page);
        void showLoadMoreRecordList(List<ResHistMedicalRecord.DataBean> list, ResHistMedicalRecord.PaginationBean page);
        void showError(Throwable throwable);
    }
}
