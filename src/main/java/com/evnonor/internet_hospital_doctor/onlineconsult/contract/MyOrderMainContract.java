/*
 * Covers an order overview. The Presenter's argument-free getOrderOverView matches
 * Model.getMyOrderOverView, an Observable of ResMyOrderOverViewBean. The View takes that whole
 * bean, or a load-error signal that carries no details.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderOverViewBean;

import io.reactivex.Observable;

public interface MyOrderMainContract {
    interface View extends IBaseView{

        void showLoadError();

        void showOrderOverView(ResMyOrderOverViewBean data);
    }

    interface Presenter extends IBasePresenter{

        void getOrderOverView();
    }

    interface Model extends IBaseModel{

        Observable<ResMyOrderOverViewBean> getMyOrderOverView();
    }
}
