/*
 * Defines the contract for a paged list of prescription audits filtered by a start and end time,
 * passed as strings in both layers. The View has separate refresh and load-more callbacks, each
 * given the page data with its PaginationBean, plus a no-more-data signal and an error callback.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAditListBean;

import io.reactivex.Observable;

import java.util.List;

public interface AuditPrescriptionsContract {


    interface Presenter extends IBasePresenter{
        /**
         * Neither this method nor the Model's getAudistList takes a page number, so any page
         * position has to be kept by the implementing classes.
         */
        void getAduitList(String startTime ,String endTime);
    }
    interface Model extends IBaseModel{
        Observable<ResAditListBean> getAudistList(String startTime ,String endTime);
    }

    interface View extends IBaseView{
        void showRefreshList(List<ResAditListBean.DataBean> data, ResAditListBean.PaginationBean pagination);
        void showLoadMoreList(List<ResAditListBean.DataBean> data, ResAditListBean.PaginationBean pagination);
        void getAduitListError(Throwable throwable);
        void showNoMoreData();

    }
}
