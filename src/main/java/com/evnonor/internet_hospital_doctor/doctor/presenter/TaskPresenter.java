/*
 * Drives the doctor's task screen. Each public method asks the model for one kind of data: today's
 * orders, grab orders, the app update check, statistics plus user info, or duty status. The result
 * is moved to the main thread with RxUtils.io2Main and handed to a view callback. Both order lists
 * are paged, where page 1 goes to a refresh callback and later pages to a load-more callback. The
 * grab-order path keeps its page counter and its running request in fields, so filterData starts
 * again at page 1 and filterLoadMore asks for the page after the last one that loaded.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.util.Log;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResOrdersToday;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.HomeInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAppUpdate;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.update.UpdateManager;
import com.evnonor.internet_hospital_doctor.common.util.HttpStatusUtils;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.TaskContract;
import com.evnonor.internet_hospital_doctor.doctor.model.TaskModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TaskPresenter extends BasePresenterImpl<TaskContract.View, TaskContract.Model> implements TaskContract.Presenter {
    private static final String TAG = "TaskPresenter";
    /**
     * Last grab-order page that loaded successfully. It changes only on success or in filterData,
     * so after a failed load-more the next filterLoadMore asks for the same page again.
     */
    private int currentPage = 1;
    // 当前订阅,每次加载前都要先取消之前的订阅
    private Disposable mCurrentSubscription;

    @Override
    protected TaskContract.Model createModel() {
        return new TaskModel();
    }

    /**
     * 获取订单列表
     */
    @Override
    public void getOrders(final int page, int type) {
        // The page is sent as a string. On failure the view receives null instead of an error
        // message.
        mModel.getOrdersToday(String.valueOf(page), type).compose(RxUtils.io2Main()).subscribe(new HttpPageSubscriber<ResOrdersToday>(getView(), this) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().getOrdersError(null);
            }

            @Override
            protected void onSuccess(ResOrdersToday response, int code, String msg) {
                List<ResOrdersToday.DataBean> data = response.getData();
                if (1 == page) {
                    // 第一页,首次加载刷新刷新数据和分页数据
                    getView().showRefreshOrders(data, response.getPagination());
                    // 只load大于1页的数据
                } else {

                    // A null or empty later page becomes an empty list, so showLoadMoreOrders
                    // never gets null. For example, page 3 with data null passes a new ArrayList.
                    if (data == null || data.isEmpty()) {
                        data = new ArrayList<>();
                    }
                    getView().showLoadMoreOrders(data, response.getPagination());
                }
            }
        });
    }

    /**
     * Disposing the previous request first stops an older, slower response from arriving after a
     * newer one. For example, a load-more still pending when filterData runs is cancelled and
     * cannot append to the fresh page 1.
     */
    private void subscribeLoadPageListData(final int pageNumber) {
        if (null != mCurrentSubscription && !mCurrentSubscription.isDisposed()) {
            mCurrentSubscription.dispose();
        }
        mModel.getGrabOrders(String.valueOf(pageNumber)).compose(RxUtils.io2Main()).subscribe(new HttpPageSubscriber<ResOrdersToday>(getView(), this) {

            @Override
            public void onSubscribe(Disposable d) {
                // Keeping d here is what lets the next call of this method cancel this request.
                mCurrentSubscription = d;
            }

            @Override
            protected void onFailure(int code, String msg) {
                getView().setLoadMoreFail();
            }

            @Override
            protected void onSuccess(ResOrdersToday response, int code, String msg) {
                // currentPage follows only pages that actually arrived. With currentPage 2,
                // filterLoadMore requests 3 and success sets it to 3, while failure leaves it at
                // 2.
                currentPage = pageNumber;
                getView().showGrabOrders(response.getData(), currentPage, response.getPagination().getTotal_page());
            }
        });
    }

    @Override
    public void checkUpdate(String version_code) {
        Log.i("主页", "checkUpdate:刷新 ");
        mModel.checkUpdate(version_code).compose(RxUtils.io2Main()).subscribe(new HttpSubscriber<ResAppUpdate>(getView(), this) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().showToast(msg);
            }

            @Override
            protected void onSuccess(ResAppUpdate response, int code, String msg) {
                // Only a response that explicitly reports no update clears the new-version flag. A
                // null response or null data leaves the flag as it was, and is_update true does
                // not set it here.
                if (null != response && null != response.getData() && !response.getData().isIs_update()) {
                    UpdateManager.get().setIsHasNewVersion(false);
                }
            }
        });
    }

    @Override
    public void filterLoadMore() {
        // Requests the page after the last successful one, so nothing advances until that page
        // arrives.
        subscribeLoadPageListData(currentPage + 1);
    }

    @Override
    public void filterData() {
        // Resetting before the request means a later filterLoadMore continues from page 2 once
        // page 1 has loaded.
        currentPage = 1;
        subscribeLoadPageListData(currentPage);
    }

    @Override
    public void getDoctorTodayStatistics(String device) {
        // zip pairs the first emission of each observable and builds one HomeInfo. An error from
        // either source reaches onFailure, and the view then gets null.
        Observable.zip(
                mModel.getTodayStatistics(device),
                mModel.getTodayUserInfo(),
                (statistics, info) -> {
                    Log.e(TAG, "call: zip 成功 ");
                    HomeInfo homeInfo = new HomeInfo(statistics, info);
                    int code = 0;
                    String desc = null;

                    boolean statisticsResult = true;
                    boolean infoResult = true;
                    // Codes are checked as strings. If both responses fail, the info code and desc
                    // win because they are checked second.
                    if (!HttpStatusUtils.requestSucceed("" + statistics.getCode())) {
                        statisticsResult = false;
                        code = statistics.getCode();
                        desc = statistics.getDesc();
                    }
                    if (!HttpStatusUtils.requestSucceed("" + info.getCode())) {
                        infoResult = false;
                        code = info.getCode();
                        desc = info.getDesc();
                    }
                    // When both succeed, the statistics code and desc are reported.
                    homeInfo.setCode(statisticsResult && infoResult ? statistics.getCode() : code);
                    homeInfo.setDesc(statisticsResult && infoResult ? statistics.getDesc() : desc);
                    return homeInfo;
                })
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<HomeInfo>(getView()) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showHomeInfo(null);
                    }

                    @Override
                    protected void onSuccess(HomeInfo homeInfo, int code, String msg) {
                        getView().showHomeInfo(homeInfo);
                    }
                });
    }

    @Override
    public void updateStatus(ReqDoctorStatus status) {
        mModel.updateStatus(status).compose(RxUtils.io2Main()).subscribe(new HttpSubscriber<ResDoctorStatus>(getView(), this) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().showToast(msg);
            }

            @Override
            protected void onSuccess(ResDoctorStatus response, int code, String msg) {
                // The status is shown only when both the response and its data are non-null.
                // Otherwise nothing reaches the view.
                if (response != null && response.getData() != null) {
                    getView().showDoctorStatus(response.getData().getStatus());
                }
            }
        });
    }
}
