/*
 * Connects the three MVP roles for the list of specially followed patients. The presenter needs
 * only a page number and asks the model for an Observable of ResSpacial. It then gives the page,
 * or an error code and message, to the view.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSpacial;

import io.reactivex.Observable;

/**
 * 特别关注患者: 分页列表，第 1 页刷新，其余页追加
 */
public interface SpecialConcern {

    interface Model extends IBaseModel {
        Observable<ResSpacial> getSpacial(int page);
    }

    interface View extends IBaseView {
        void showRequestError(int errorCode, String errMsg);

        void showRefreshList(ResSpacial result);

        void showLoadMoreList(ResSpacial result);
    }

    interface Presenter extends IBasePresenter {
        void getSpacial(int page);
    }
}
