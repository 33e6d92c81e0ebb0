/*
 * Covers the doctor's order list, with two fetch paths and a grab-order path. getOrderList and
 * getOrderListByScreen match Model.getMyOrder and getMyOrderByScreen. Both yield ResMyOrderBean,
 * whose DataBean list and Pagination fit the View's refresh and load-more callbacks. filterData
 * and Model.getGrabOrders yield ResOrdersToday items for showGrabOrders. Load failures arrive
 * without details.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResOrdersToday;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;

import io.reactivex.Observable;

import java.util.List;

public interface MyOrderContract {
    interface View extends IBaseView{

        void setLoadMoreFail();

        void showLoadError();

        void showRefreshOrderList(List<ResMyOrderBean.DataBean> data, ResMyOrderBean.Pagination pagination);

        void showLoadMoreOrderList(List<ResMyOrderBean.DataBean> data, ResMyOrderBean.Pagination pagination);

        void showGrabOrders(List<ResOrdersToday.DataBean> list, int currentSize, int pagerIndex,String lastId);
    }

    interface Presenter extends IBasePresenter{

        void getOrderList(String status, String timeType, String documentType, String documentName);

        void getOrderListByScreen(String taskType, String text,String timeType,int pageSize,int pageIndex);

        /**
         * Takes the last order id as an int, while Model.getGrabOrders and View.showGrabOrders
         * carry it as a String.
         */
        void filterData(int lastOrderId);
    }

    interface Model extends IBaseModel{

        Observable<ResMyOrderBean> getMyOrder(String status, String timeType, String documentType,
                                              String documentName);

        Observable<ResMyOrderBean> getMyOrderByScreen(String taskType, String text,String timeType,int pageSize,int pageIndex);

        Observable<ResOrdersToday> getGrabOrders(String lastId);
    }
}
