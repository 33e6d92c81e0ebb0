/*
 * Groups the View, Model and Presenter interfaces for the mission detail screen. The presenter
 * fetches or updates a mission through the Model's Observables. It reports back through the View
 * callbacks, including separate dialogs for specific server refusals.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMissionDetail;

import io.reactivex.Observable;

public interface MissionDetailsContract {
    interface View extends IBaseView {

        void showDetail(ResMissionDetail.DataBean dataBean);

        void getMissionError(String msg);

        void sendCompleteMsg();

        void showModifiedDialog(String msg);

        void showTemporarilyUnableToEndDialog(String s);

        void showNoSignRecordDialog(String msg);

    }

    interface Model extends IBaseModel {

        Observable<ResMissionDetail> getMissionDetail(String id);

        /**
         * action names the operation, and the presenter treats the value "finish" specially after
         * success.
         */
        Observable<ResMissionDetail> orderOperation(String id, String action , String reason);

    }

    interface Presenter extends IBasePresenter {

        void getMissionDetail(String id);

        void orderOperation(String id, String action,String reason);

    }
}
