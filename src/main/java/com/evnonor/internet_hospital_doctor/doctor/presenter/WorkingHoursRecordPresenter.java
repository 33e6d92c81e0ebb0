/*
 * Loads working-hour data for its view. getHoursInfo fetches a summary and passes either its data
 * or the error code and message straight to the view. getWorkhourList shows a loading dialog, then
 * fetches one page of records between beginTime and endTime. Page "1" goes to the refresh
 * callback, and any other page goes to the load-more callback.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHoursInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.WorkingHourList;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.WorkingHoursRecordContract;
import com.evnonor.internet_hospital_doctor.doctor.model.WorkingHoursRecordModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class WorkingHoursRecordPresenter extends BasePresenterImpl<WorkingHoursRecordContract.View, WorkingHoursRecordModel> implements WorkingHoursRecordContract.Presenter {

    @Override
    protected WorkingHoursRecordModel createModel() {
        return new WorkingHoursRecordModel();
    }

    @Override
    public void getHoursInfo() {
        mModel.getHoursInfo().compose(RxUtils.io2Main()).subscribe(new HttpSubscriber<ResHoursInfo>(getView()) {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void onFailure(int code, String msg) {
                // The error code is passed through unchanged, so the view decides how to treat
                // each code.
                getView().getHoursError(code, msg);
            }

            @Override
            protected void onSuccess(ResHoursInfo response, int code, String msg) {
                getView().showHoursInfo(response.getData());
            }
        });
    }

    @Override
    public void getWorkhourList(String beginTime, String endTime, String page) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        mModel.getWorkhourList(beginTime,endTime,page).compose(RxUtils.io2Main()).subscribe(new HttpPageSubscriber<WorkingHourList>(getView(),this) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().getWorkhourListError(code, msg);
            }

            @Override
            protected void onSuccess(WorkingHourList response, int code, String msg) {
                // A null response produces no callback at all, neither a list nor an error.
                if (null != response){
                    List<WorkingHourList.DataBean> data = response.getData();
                    // The page is matched as the exact string "1", so "01" is treated as
                    // load-more. A null page throws NullPointerException here.
                    if (page.equals("1")){
                        getView().showRefreshList(data, response.getPagination());
                    }else {
                        getView().showLoadMoreList(data, response.getPagination());
                    }
                }

            }
        });
    }
}
