/*
 * Declares the MVP roles of the live broadcast list. The presenter filters by status and title
 * keyword and loads further pages. The view receives each page with its number and total, or is
 * told that a refresh or load-more failed.
 */
package com.evnonor.internet_hospital_doctor.livebroadcast.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResLiveBroadcast;

import java.util.List;

public interface LiveBroadcastListContract {

    interface Model extends IRepoModel{
    }

    interface View extends IBaseView{

        void showBroadcastList(List<ResLiveBroadcast.DataBean> data, int page, int totalPage);

        /**
         * The presenter calls this only after a first-page load fails.
         */
        void endRefresh();

        void setLoadMoreFail();
    }

    interface Presenter extends IBasePresenter {
        void filterData( Integer status, String keyword);

        void filterLoadMore();
    }
}
