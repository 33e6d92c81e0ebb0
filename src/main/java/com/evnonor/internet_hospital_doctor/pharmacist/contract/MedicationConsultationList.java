/*
 * Defines the contract for a paged list of consultation orders for one accountId. httpGetOrderList
 * takes the same account and page number as the Model's getConsultationOrder. The View has
 * separate refresh and load-more displays that each receive the whole ResMyOrderBean, and
 * displayLoadError carries no error details.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;

import io.reactivex.Observable;

public interface MedicationConsultationList {

    interface View extends IBaseView {
        void displayRefreshOrderList(ResMyOrderBean bean);
        void displayLoadMoreOrderList(ResMyOrderBean bean);
        void displayLoadError();
    }

    interface Model extends IBaseModel {
        Observable<ResMyOrderBean> getConsultationOrder(String accountId,int pageNum);
    }

    interface Presenter extends IBasePresenter {
        void httpGetOrderList(String accountId, int pageNumber);
    }

}
