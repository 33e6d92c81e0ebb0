/*
 * Runs a patient-name search and a registration-message send through SearchPatientModel and
 * reports each outcome to the view. Both requests are switched by RxUtils.io2Main and subscribed
 * with an HttpSubscriber, which routes each reply to onFailure or onSuccess. Only the search hands
 * its subscription to the view through addDisposable. Only the message send shows a loading dialog
 * before it starts.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchPatient;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.SearchPatient;
import com.evnonor.internet_hospital_doctor.patientmanagement.model.SearchPatientModel;

import io.reactivex.disposables.Disposable;

/**
 * 搜索患者
 */
public class SearchPatientPresenter extends BasePresenterImpl<SearchPatient.View, SearchPatientModel> implements SearchPatient.Presenter {
    @Override
    protected SearchPatientModel createModel() {
        return new SearchPatientModel();
    }

    @Override
    public void searchPatient(final String patientName) {
        // patientName is final so the success callback can pass the same query text back with the
        // results.
        mModel.searchPatient(patientName)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResSearchPatient>(getView(), this) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the view's addDisposable rather than keeping
                        // it in the presenter.
                        getView().addDisposable(d);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {

                        getView().showRequestError(code, msg);

                    }

                    @Override
                    protected void onSuccess(ResSearchPatient data, int code, String msg) {

                        // A null body or a null payload is reported like a failure, using the
                        // reply's code and message, so searchSucceed never receives a null list.
                        if (data == null || data.getData() == null){
                            getView().showRequestError(code, msg);
                            return;
                        }

                        getView().searchSucceed(patientName, data.getData());

                    }
                });
    }

    @Override
    public void sendRegisterMsg(long uid, final int pos) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.sendRegisterMsg(uid)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {

                    @Override
                    protected void onFailure(int code, String msg) {
                        // Failure shows a fixed toast and ignores the server's code and message,
                        // unlike the search.
                        getView().showToast("消息发送失败");
                    }

                    @Override
                    protected void onSuccess(EmptyResponse data, int code, String msg) {
                        getView().showToast("消息发送成功");
                        // pos is passed back unchanged so the view can tell which row's message
                        // was sent.
                        getView().sendMsgSucceed(pos);
                    }
                });
    }
}
