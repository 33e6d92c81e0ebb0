/*
 * Declares the electronic room's two requests, an hours summary and an order list by status and
 * page, with the View callbacks for each; orders come back through separate refresh and load-more
 * callbacks, both with pagination, while a failed order load reports no details.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHoursInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * 电子诊室契约类: the hours summary and the paged list of e-doctor orders.
 */
public interface ERoomContract {

    interface View extends IBaseView {
        void showHoursInfo(ResHoursInfo.DataBean dataBean);

        void getHoursError(int code, String msg);

        void showRefreshOrderList(List<ResMyOrderBean.DataBean> list, ResMyOrderBean.Pagination pagination);

        void showLoadMoreOrderList(List<ResMyOrderBean.DataBean> list, ResMyOrderBean.Pagination pagination);

        void showLoadError();
    }

    interface Presenter extends IBasePresenter {
        void getHoursInfo();

        void getEdoctorOrder(String status, String page);
    }

    interface Model extends IRepoModel {
        Observable<ResHoursInfo> getHoursInfo();

        /**
         * Takes an isEdoctor flag that the Presenter's call has no parameter for, so the Presenter
         * must choose it.
         */
        Observable<ResMyOrderBean> getEdoctorOrder(String status, String pagerIndex, boolean isEdoctor);
    }
}
