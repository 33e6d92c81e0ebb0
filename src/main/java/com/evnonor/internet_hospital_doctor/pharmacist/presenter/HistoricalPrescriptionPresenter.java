/*
 * Loads a patient's historical prescriptions or advice records page by page and adds advice to a
 * prescription, handing each result to the view. getHistoryPrescriptions picks one of four model
 * requests from the pair (fromDoctor, type). One of them, doctor-side type 2, returns advice
 * records and takes a separate path. The other three return ResHistoricalPres pages that are split
 * into refresh (page 1) or load-more (later pages) view calls. Every request shows a loading
 * dialog with a 30000 timeout first, and the dialog is hidden again on completion or failure.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAddAdvice;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGHBAddviceHistory;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalPres;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.HistoricalPrescriptionContract;
import com.evnonor.internet_hospital_doctor.pharmacist.model.HistoricalPrescriptionModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import sj.mblog.L;

/**
 *   类名:HistoricalPrescriptionPresenter
 *   描述:历史处方
 */

public class HistoricalPrescriptionPresenter extends BasePresenterImpl<HistoricalPrescriptionContract.View, HistoricalPrescriptionModel> implements HistoricalPrescriptionContract.Presenter {

    @Override
    protected HistoricalPrescriptionModel createModel() {
        return new HistoricalPrescriptionModel();
    }

    //添加医嘱
    @Override
    public void getAddAdvice(String advice, int ghb_prescription_id) {
        // The dialog opened here is closed in both onSuccess and onFailure below.
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.getAddAdvice(advice, ghb_prescription_id).compose(RxUtils.<ResAddAdvice>io2Main())
                .subscribe(new HttpSubscriber<ResAddAdvice>(getView(), this) {
                    @Override
                    protected void onSuccess(ResAddAdvice resAddAdvice, int status_code, String message) {
                        getView().hideLoadingTextDialog();
                        // A null response or null data hides the dialog but does not call
                        // goAddAdvice, so the view gets no success callback and no error.
                        if (resAddAdvice != null && resAddAdvice.getData() != null) {
                            // The prescription id passed in is forwarded with the response so the
                            // view knows which prescription the advice belongs to.
                            getView().goAddAdvice(resAddAdvice,ghb_prescription_id);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }
                });
    }

    //获取历史处方
    @Override
    public void getHistoryPrescriptions(int type, String id, int pageIndex, boolean fromDoctor) {
        // Mapping of (fromDoctor, type) to request: (true, 2) gives advice history; (false, 1)
        // history; (false, 2) related prescriptions; (true, 1) doctor-side history; any other
        // type, such as 3, logs and sends nothing.
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        Observable<ResHistoricalPres> observable;
        // This branch returns ResGHBAddviceHistory rather than ResHistoricalPres, so it subscribes
        // on its own and returns before the shared observable is built.
        if (fromDoctor && type == 2) {
            mModel.getGHBAddviceHistoryFromDoctor(id, pageIndex + "").compose(RxUtils.<ResGHBAddviceHistory>io2Main())
                    .subscribe(new HttpSubscriber<ResGHBAddviceHistory>() {
                        @Override
                        protected void onSuccess(ResGHBAddviceHistory resAddAdvice, int status_code, String message) {
                            getView().hideLoadingTextDialog();
                            if (resAddAdvice != null && resAddAdvice.getData() != null) {
                                getView().showGhbAdviceList(resAddAdvice.getData());
                            }else {
                                // A null response or null data becomes an empty list, so the view
                                // always receives a list in this branch.
                                getView().showGhbAdviceList(new ArrayList<>());
                            }
                        }

                        @Override
                        protected void onFailure(int code, String msg) {
                            getView().showToast(msg);
                            getView().hideLoadingTextDialog();
                        }
                    });

            return;
        }
        // The page index is turned into a string because the model methods take it as text, for
        // example 2 becomes "2".
        if (!fromDoctor && type == 1) {
            observable = mModel.getHistoryPrescriptions(id, pageIndex + "");
        } else if ((!fromDoctor && type == 2)) {
            observable = mModel.getRelationPrescriptions(id, pageIndex + "");
        } else if ((fromDoctor && type == 1)) {
            observable = mModel.getHistoryPrescriptionsFromDoctor(id, pageIndex + "");
        } else {
            L.e("不匹配的请求类型");
            return;
        }
        observable.compose(RxUtils.<ResHistoricalPres>io2Main())
                .subscribe(new Observer<ResHistoricalPres>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is registered with the presenter base so the request can
                        // be tied to the presenter's subscriptions.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResHistoricalPres resHistoricalPres) {
                        List<ResHistoricalPres.DataBean> mData = resHistoricalPres.getData();
                        // Page 1 means a refresh, and any later page is appended. The loading
                        // dialog is hidden in onComplete, not here.
                        if (pageIndex == 1) {
                            if ((mData != null && !mData.isEmpty())) {
                            } else {
                                // 首页无数据时放入一个空状态条目
                                mData = new ArrayList<>();
                                // On page 1, a null or empty result is replaced by one DataBean
                                // with itemType 1 that marks the empty state. For example, zero
                                // records gives a list of size 1 for showRefreshRecordList.
                                ResHistoricalPres.DataBean dataBean = new ResHistoricalPres.DataBean();
                                dataBean.itemType = 1;
                                mData.add(dataBean);
                            }
                            getView().showRefreshRecordList(mData, resHistoricalPres.getPagination());
                        } else {
                            if ((mData != null && !mData.isEmpty())) {
                            } else {
                                // On later pages, an empty result stays empty instead of getting
                                // the marker, so load-more simply adds nothing. For example, page
                                // 3 with no data passes a size-0 list.
                                mData = new ArrayList<>();
                            }
                            getView().showLoadMoreRecordList(mData, resHistoricalPres.getPagination());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoadingTextDialog();
                        // The null check keeps showError from being called without an exception;
                        // the dialog is hidden in either case.
                        if (e != null) {
                            getView().showError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoadingTextDialog();
                    }
                });
    }
}
