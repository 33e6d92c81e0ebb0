/*
 * MVP contract for a paged reservation list. The presenter passes a status and a page number to
 * the model. Page 1 answers through displayRefreshList and later pages through
 * displayLoadMoreList. Failures go to displayRequestError.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReservationList;

import io.reactivex.Observable;

/**
 * 预约列表: one page of reservations of a type; page 1 refreshes the list, later pages extend it.
 */
public interface ReservationContract {

    interface View extends IBaseView {
        void displayRequestError(int type, String reason);

        void displayRefreshList(ResReservationList result);

        void displayLoadMoreList(ResReservationList result);
    }

    interface Presenter extends IBasePresenter {
        /**
         * page starts at 1; the view uses it to decide whether to replace the list or append to
         * it.
         */
        void httpGetReservationList(String status, int page);
    }

    interface Model extends IBaseModel {
        Observable<ResReservationList> getReservationList(String reservationType, int page);
    }
}
