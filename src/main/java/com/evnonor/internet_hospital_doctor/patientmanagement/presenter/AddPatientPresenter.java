/*
 * Sends a new-patient request to the model, in either of two request shapes, and reports the
 * result to the view. Both overloads share one flow: show a loading dialog with a 30-second limit,
 * run the model call through io2Main, then route the reply to addFail or addSucceed. On success a
 * RefreshPatientGroup event is posted before the screen closes, so listeners elsewhere can reload
 * patient groups.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.presenter;

import android.text.TextUtils;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshPatientGroup;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqPatientInfo;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqPatientInfo2;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.AddPatient;
import com.evnonor.internet_hospital_doctor.patientmanagement.model.AddPatientModel;

import org.greenrobot.eventbus.EventBus;

public class AddPatientPresenter extends BasePresenterImpl<AddPatient.View, AddPatientModel> implements AddPatient.Presenter {
    @Override
    protected AddPatientModel createModel() {
        return new AddPatientModel();
    }

    @Override
    public void addPatients(ReqPatientInfo reqPatientInfo) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.addPatients(reqPatientInfo).compose(RxUtils.<EmptyResponse>io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    @Override
                    protected void onFailure(int status, String message) {
                        addFail(status, message);
                    }

                    @Override
                    protected void onSuccess(EmptyResponse emptyResponse, int status, String message) {
                        addSucceed();
                    }
                });
    }

    /**
     * Status 400456 gets a fixed invalid-phone-number toast, whatever the server sent. Any other
     * status shows the server message, and a null or empty message shows nothing.
     */
    private void addFail(int status, String message) {
        if (status == 400456) {
            getView().showToast("手机号不合法");
        } else if (!TextUtils.isEmpty(message)) {
            getView().showToast(message);
        }
    }

    /**
     * The event is posted before finish(), so subscribers learn of the new patient even though
     * this screen then goes away.
     */
    private void addSucceed() {
        EventBus.getDefault().post(new RefreshPatientGroup());
        getView().getActivity().finish();
    }

    /**
     * Same flow as the ReqPatientInfo overload; only the request type handed to the model differs.
     */
    @Override
    public void addPatients(ReqPatientInfo2 reqPatientInfo) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.addPatients(reqPatientInfo).compose(RxUtils.<EmptyResponse>io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    @Override
                    protected void onFailure(int status, String message) {
                        addFail(status, message);
                    }

                    @Override
                    protected void onSuccess(EmptyResponse emptyResponse, int status, String message) {
                        addSucceed();
                    }
                });
    }
}
