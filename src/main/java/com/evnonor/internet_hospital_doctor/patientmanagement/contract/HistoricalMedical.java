/*
 * Connects the three MVP roles for one patient's past medical records. The presenter takes a
 * patient key and a page number and asks the model for an Observable of ResHistoricalMedical. It
 * then hands the page, or an error code and message, back to the view.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalMedical;

import io.reactivex.Observable;

/**
 * 历史病历: 分页列表，第 1 页刷新，其余页追加
 */
public interface HistoricalMedical {

    interface Model extends IBaseModel {
        Observable<ResHistoricalMedical> getHistoricalMedical(String uid, int page);
    }

    interface View extends IBaseView {
        void showRequestError(int errorCode, String errMsg);

        void showRefreshList(ResHistoricalMedical result);

        void showLoadMoreList(ResHistoricalMedical result);
    }

    interface Presenter extends IBasePresenter {
        void getHistoricalMedical(String pid, int page);
    }
}
