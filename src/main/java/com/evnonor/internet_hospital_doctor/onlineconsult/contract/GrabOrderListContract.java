/*
 * Pairs a View and Presenter for a paged grab-order list and declares no Model. The View receives
 * ResOrdersToday DataBean items with a current size and that response's PaginationBean, or a
 * load-more failure signal.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResOrdersToday;

import java.util.List;

public interface GrabOrderListContract {
    interface View extends IBaseView{
        void setLoadMoreFail();

        void showGrabOrders(List<ResOrdersToday.DataBean> data, int currentSize, ResOrdersToday.PaginationBean pagination);
    }

    interface Presenter extends IBasePresenter{
        void filterData();

        void filterLoadMore();
    }
}
