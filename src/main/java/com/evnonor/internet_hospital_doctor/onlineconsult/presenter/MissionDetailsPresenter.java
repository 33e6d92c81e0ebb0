/*
 * Drives the mission detail screen. Each call shows a loading dialog, runs a MissionDetailsModel
 * request composed with RxUtils.io2Main, and hands the outcome to the view through HttpSubscriber
 * callbacks. getMissionDetail only loads and displays. orderOperation also maps server error codes
 * to distinct dialogs and, on success, posts refresh events. A successful finish action also asks
 * the view to send its completion message and sets status 5 on the linked session's order info.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import android.text.TextUtils;

import com.netease.nim.doctor.session.SessionHelper;
import com.netease.nim.uikit.business.session.module.OrderInfo;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMineEvent;
import com.evnonor.internet_hospital_doctor.common.event.RefreshingTaskList;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMissionDetail;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.MissionDetailsContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.MissionDetailsModel;

import org.greenrobot.eventbus.EventBus;

public class MissionDetailsPresenter extends BasePresenterImpl<MissionDetailsContract.View, MissionDetailsContract.Model> implements MissionDetailsContract.Presenter {


    @Override
    protected MissionDetailsContract.Model createModel() {
        return new MissionDetailsModel();
    }

    @Override
    public void getMissionDetail(String id) {
        getView().showLoadingTextDialog(R.string.text_loading,30000);
        mModel.getMissionDetail(id)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResMissionDetail>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().getMissionError(msg);
                    }

                    @Override
                    protected void onSuccess(ResMissionDetail bean, int code, String msg) {
                        // A null bean counts as a failure and reuses the error callback with the
                        // server message.
                        if (bean != null) {
                            ResMissionDetail.DataBean dataBean = bean.getData();
                            getView().showDetail(dataBean);
                        } else {
                            getView().getMissionError(msg);
                        }
                    }
                });
    }

    @Override
    public void orderOperation(String id, String action,String reason) {
        getView().showLoadingTextDialog(R.string.text_loading,30000);
        mModel.orderOperation(id, action,reason)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResMissionDetail>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        // Codes 400114, 400840 and 400115 each open their own dialog. -2 and any
                        // unlisted code only show the message as a toast.
                        if(code==-2){
                            getView().showToast(msg);
                        }else if (code == 400114) {
                            getView().showModifiedDialog(msg);
                        }else if (code==400840){
                            getView().showNoSignRecordDialog(msg);
                        }else  if(code==400115){
                            getView().showTemporarilyUnableToEndDialog(msg);
                        }else {
                            getView().showToast(msg);
                        }
                    }

                    @Override
                    protected void onSuccess(ResMissionDetail bean, int code, String msg) {
                        // A null bean here is silently ignored: no detail update, no events and no
                        // finish handling.
                        if (bean != null) {
                            ResMissionDetail.DataBean dataBean = bean.getData();
                            getView().showDetail(dataBean);
                            // Both events are posted after every successful operation, not only
                            // finish, so RefreshingTaskList and RefreshMineEvent subscribers
                            // update after any action.
                            EventBus.getDefault().post(new RefreshingTaskList());
                            EventBus.getDefault().post(new RefreshMineEvent());
                            // The check uses the action argument captured from orderOperation, not
                            // a field of the response.
                            if ("finish".equals(action)){
                                getView().sendCompleteMsg();
                                // A null or empty group id skips the session update entirely.
                                if( !TextUtils.isEmpty(dataBean.getGroup_id())){
                                    OrderInfo orderInfo  =SessionHelper.getOrderInfo(dataBean.getGroup_id());
                                    // The fetched OrderInfo gets status 5 and is written back
                                    // under the same group id through SessionHelper.
                                    orderInfo.setOrder_status(5);
                                    SessionHelper.updateOrderInfo(orderInfo,dataBean.getGroup_id());
                                }
                            }
                        }
                    }
                });
    }

}
