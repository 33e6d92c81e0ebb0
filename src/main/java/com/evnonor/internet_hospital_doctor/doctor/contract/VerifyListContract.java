/*
 * Declares a paged verify list: the Presenter takes the page as an int and the Model as a string,
 * so the Presenter converts it; the View gets a ResVerifyList for a refresh or a load-more, or a
 * code and message on error.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResVerifyList;

import io.reactivex.Observable;

public interface VerifyListContract {
    interface Presenter extends IBasePresenter {
        void getVerifyList(int page);
    }

    interface Model extends IBaseModel {
        Observable<ResVerifyList> getVerifyList(String page);
    }

    interface View extends IBaseView {
        void showRequestError(int code, String error);

        void showRefreshList(ResVerifyList verifyList);

        void showLoadMoreList(ResVerifyList verifyList);
    }
}
