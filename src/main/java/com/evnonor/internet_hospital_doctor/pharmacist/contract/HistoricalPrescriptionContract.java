/*
 * Defines the contract for the historical-prescription screen: add-advice data for a patient and
 * doctor, and prescriptions paged by patient id or by chronicDiseaseNum. The Model has a plain and
 * a FromDoctor variant of each prescription query, all returning ResHistoricalPres with a page
 * string. It also has getGHBAddviceHistoryFromDoctor. The Presenter folds the prescription queries
 * into a single getHistoryPrescriptions, whose int type is the only input that can select among
 * them.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAddAdvice;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGHBAddviceHistory;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalPres;

import io.reactivex.Observable;

import java.util.List;

public interface HistoricalPrescriptionContract {

    interface Model extends IBaseModel {

        Observable<ResAddAdvice> getAddAdvice(String patientId, int doctorId);

        Observable<ResHistoricalPres> getHistoryPrescriptions(String patientId, String page);
        Observable<ResHistoricalPres> getHistoryPrescriptionsFromDoctor(String patientId, String page);


        Observable<ResHistoricalPres> getRelationPrescriptions(String chronicDiseaseNum, String page);
        Observable<ResHistoricalPres> getRelationPrescriptionsFromDoctor(String chronicDiseaseNum, String page);

        /**
         * Takes an accountId and chronicDiseaseNum instead of a page, matching showGhbAdviceList,
         * which receives a plain list with no PaginationBean.
         */
        Observable<ResGHBAddviceHistory> getGHBAddviceHistoryFromDoctor(String accountId, String chronicDiseaseNum);
    }

    interface Presenter extends IBasePresenter {

        void getAddAdvice(String patientId, int doctorId);

        /**
         * value carries either a patientId or a chronicDiseaseNum depending on type, and page is
         * an int, while the Model takes it as a String. isRefresh is the only flag that can route
         * a response to showRefreshRecordList rather than showLoadMoreRecordList.
         */
        void getHistoryPrescriptions(int type, String value, int page, boolean isRefresh);
    }

    interface View extends IBaseView {
        void showError(Throwable throwable);

        void goAddAdvice(ResAddAdvice advice, int status);

        void showRefreshRecordList(List<ResHistoricalPres.DataBean> list, ResHistoricalPres.PaginationBean page);

        void showLoadMoreRecordList(List<ResHistoricalPres.DataBean> list, ResHistoricalPres.PaginationBean page);

        void showGhbAdviceList(List<ResGHBAddviceHistory.DataBean> list);
    }
}
