/*
 * Declares the model, view and presenter roles for one review-status tab of the health knowledge
 * list, with paging passed as strings.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.PaginationBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHealthContentList;

import java.util.List;

import io.reactivex.Observable;

/**
 * One tab of the doctor's health knowledge list, filtered by review status.
 */
public interface HealthKnowledgeContract {

    interface Model extends IBaseModel {
        Observable<ResHealthContentList> getHealthContentList(String status, String page, String limit);
    }

    interface View extends IBaseView {
        /**
         * Receives the error code and message from a failed page load.
         */
        void requestError(int code, String msg);

        /** Page 1: replaces the list. */
        void showRefreshList(List<ResHealthContentList.PageData> dataList, PaginationBean page);

        /** Later pages: appended. */
        void showLoadMoreList(List<ResHealthContentList.PageData> dataList, PaginationBean page);

        /**
         * Shown only when the first page comes back null or empty.
         */
        void showEmptyView();
    }

    interface Presenter extends IBasePresenter {
        /**
         * page is a string; the presenter treats exactly "1" as the first page.
         */
        void getHealthContentList(String status, String page);
    }
}
