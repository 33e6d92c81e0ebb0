/*
 * Declares the working-hours record screen: a summary of hours and a paged list of entries
 * filtered by start and end time. Refresh and load-more both deliver the list together with its
 * pagination bean.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHoursInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.WorkingHourList;

import io.reactivex.Observable;

import java.util.List;

/**
 * 工作时间记录契约类
 */
public interface WorkingHoursRecordContract {

    interface View extends IBaseView {
        void showHoursInfo(ResHoursInfo.DataBean data);

        void showRefreshList(List<WorkingHourList.DataBean> data, WorkingHourList.PaginationBean pagination);

        void showLoadMoreList(List<WorkingHourList.DataBean> data, WorkingHourList.PaginationBean pagination);

        /**
         * The summary and the list each have their own error callback with a numeric code and a
         * message, so the view can tell which of the two requests failed.
         */
        void getHoursError(int code, String msg);

        void getWorkhourListError(int code, String msg);
    }

    interface Presenter extends IBasePresenter {
        void getHoursInfo();

        /**
         * Times and page are all Strings, and the Model method takes the same three String
         * arguments.
         */
        void getWorkhourList(String startTime, String endTime, String page);
    }

    interface Model extends IRepoModel {

        Observable<ResHoursInfo> getHoursInfo();

        Observable<WorkingHourList> getWorkhourList(String startTime, String endTime, String page);
    }

}
