/*
 * Declares the task screen's MVP roles: doctor status updates, app update checks, today's
 * statistics and user info, and paged order lists. Presenter methods return nothing and answer
 * through View callbacks, while the Model returns RxJava Observables. Orders reach the View three
 * ways: refresh and load-more each pass a pagination bean, and grab orders pass a total and a page
 * number as plain ints.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResOrdersToday;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.HomeInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAppUpdate;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResTodayUserInfo;

import io.reactivex.Observable;

import java.util.List;

public interface TaskContract {

    interface View extends IBaseView {
        /**
         * 显示当前医生状态
         *
         * @param data
         */
        void showDoctorStatus(int data);

        void showUpdateDialog(ResAppUpdate.DataBean data);

        void showTodayStatistics(ResDoctorStatistics.DataBean data);

        void showTodayUserInfo(ResTodayUserInfo.DataBean data);

        /**
         * 获取当前app的版本号
         *
         * @return
         */
        int getVersionCode();

        /**
         * 获取完成数/服务数失败
         *
         * @param msg
         */
        void getUserInfoError(String msg);

        void showRefreshOrders(List<ResOrdersToday.DataBean> data, ResOrdersToday.PaginationBean pagination);

        void showLoadMoreOrders(List<ResOrdersToday.DataBean> data, ResOrdersToday.PaginationBean pagination);

        void showGrabOrders(List<ResOrdersToday.DataBean> data, int total, int page);

        void setLoadMoreFail();

        /**
         * Receives the raw Throwable, unlike getUserInfoError, which receives only a message.
         */
        void getOrdersError(Throwable t);


        void showHomeInfo(HomeInfo bean);

    }

    interface Presenter extends IBasePresenter {

        void updateStatus(ReqDoctorStatus statesBean);

        void checkUpdate(String version);

        void filterData();

        void filterLoadMore();

        void getOrders(int type,int pageSize);

        void getDoctorTodayStatistics(String doctorId);


    }

    interface Model extends IBaseModel {

        /**
         * Returns a ResDoctorStatus response, while showDoctorStatus takes only an int.
         */
        Observable<ResDoctorStatus> updateStatus(ReqDoctorStatus statesBean);

        Observable<ResAppUpdate> checkUpdate(String version);

        Observable<ResDoctorStatistics> getTodayStatistics(String doctorId);

        Observable<ResTodayUserInfo> getTodayUserInfo();

        /**
         * Today's orders take a String status and an int page, whereas getGrabOrders below takes
         * its page as a String.
         */
        Observable<ResOrdersToday> getOrdersToday(String status, int page);

        Observable<ResOrdersToday> getGrabOrders(String page);

    }

}
