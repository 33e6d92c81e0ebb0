/*
 * Declares the contract for a searchable, paged list of media content. The model fetches one page
 * for a condition string, and the view gets each page's items with the page number and total, or
 * is told that loading more failed.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;

import io.reactivex.Observable;

import java.util.List;

public interface ArticleSelectContract {

    interface Model extends IRepoModel {
        Observable<ResMediaContentListBean> getContentList(String condition, int page);
    }

    interface View extends IBaseView {
        void setListData(List<ResMediaContentListBean.DataBean> list, int page, int total);
        void setLoadMoreFail();
    }

    interface Presenter extends IBasePresenter {
        void onSearch(String text);
        /**
         * onSearch takes the typed text but filterLoadMore takes nothing, so for
         * getContentList(condition, page) the presenter has to keep the current search text and
         * page between calls.
         */
        void filterLoadMore();
    }
}
