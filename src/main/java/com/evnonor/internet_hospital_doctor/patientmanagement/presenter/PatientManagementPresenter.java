/*
 * Loads the doctor's patient groups together with pending patient registrations, and sends a
 * registration reminder to one patient. getPatientsGroupList zips two model requests into one
 * PatientData. The result carries a single merged status code and description. The view shows
 * either the list or the error. The loading dialog is hidden only in onError or onComplete.
 * sendRegisterMsg hands the caller's list index back to the view on success, so the matching row
 * can be updated.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientRegistration;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientsGroupList;
import com.evnonor.internet_hospital_doctor.common.util.HttpStatusUtils;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.PatientManagement;
import com.evnonor.internet_hospital_doctor.patientmanagement.model.PatientManagementModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import sj.mblog.L;

public class PatientManagementPresenter extends BasePresenterImpl<PatientManagement.View,PatientManagementModel>
        implements PatientManagement.Presenter {

    @Override
    protected PatientManagementModel createModel() {
        return new PatientManagementModel();
    }

    @Override
    public void getPatientsGroupList() {
        getView().showLoadingTextDialog(R.string.text_loading, 30000l);
        // zip emits only once both requests have answered. If either observable errors, the whole
        // chain goes to onError instead of onNext.
        Observable.zip(mModel.getPatientsGroupList(), mModel.getHomeService().getPatientsRegistrationList(), new BiFunction<ResPatientsGroupList, ResPatientRegistration, PatientData>() {
            @Override
            public PatientData apply(ResPatientsGroupList resPatientsGroupList, ResPatientRegistration resPatientRegistration) throws Exception {
                PatientData data = new PatientData(resPatientsGroupList,resPatientRegistration);
                boolean groupListSucceed = true;
                boolean registrationSucceed = true;
                int code = 0;
                String desc = null;

                // The code is turned into a string because HttpStatusUtils.requestSucceed takes
                // text.
                if (!HttpStatusUtils.requestSucceed(resPatientsGroupList.getCode() + "")) {
                    groupListSucceed = false;
                    code = resPatientsGroupList.getCode();
                    desc = resPatientsGroupList.getDesc();
                }
                // This check runs after the group-list check, so when both responses fail, the
                // registration response's code and description win.
                if (!HttpStatusUtils.requestSucceed(resPatientRegistration.getCode() + "")) {
                    registrationSucceed = false;
                    code = resPatientRegistration.getCode();
                    desc = resPatientRegistration.getDesc();
                }
                // An example of the merge: the group list fails with code X and registration
                // succeeds, so code stays X. If both succeed, the registration code is kept, which
                // counts as a success.
                data.setCode(groupListSucceed && registrationSucceed ? resPatientRegistration.getCode() : code);
                data.setDesc(groupListSucceed && registrationSucceed ? resPatientRegistration.getDesc() : desc);
                return data;
            }
        }).compose(RxUtils.io2Main())
                .subscribe(new Observer<PatientData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is registered with the base presenter so that it can be
                        // disposed with it.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(PatientData patientData) {
                        // onNext does not hide the loading dialog; onComplete does that right
                        // after this emission.
                        if (!HttpStatusUtils.requestSucceed(patientData.code+"")){
                            getView().showToast(patientData.desc + "");
                            getView().showRequestError(patientData.code,patientData.desc);
                            return;
                        }
                        getView().showPatientsGroupList(patientData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoadingTextDialog();
                        if(e != null){
                            L.i(e.toString());
                        }
                        // A fixed fallback text is shown when no Throwable is available.
                        getView().showToast(e != null ? e.getMessage() : "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoadingTextDialog();
                    }
                });
    }

    @Override
    public void sendRegisterMsg(long patientId, int index) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000l);
        mModel.sendRegisterMsg(patientId)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(),this) {
                    @Override
                    protected void onSuccess(EmptyResponse resBaseResponse, int code, String note) {
                        getView().showToast("消息发送成功");
                        // index is the caller's own list position, passed through untouched, so
                        // the view can mark that entry as messaged.
                        getView().sendMessageSucceed(index);
                    }

                    @Override
                    protected void onFailure(int code, String note) {
                        getView().showToast("消息发送失败");
                    }
                });

    }

    /**
     * Holds both raw responses so the view can read either list. code and desc are the merged
     * status set in the zip function, not copies of one response's own fields.
     */
    public static class PatientData{
        public ResPatientsGroupList resPatientsGroupList;
        public ResPatientRegistration resPatientRegistration;
        public int code;
        public String desc;

        public void setCode(int code) {
            this.code = code;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public PatientData(ResPatientsGroupList resPatientsGroupList, ResPatientRegistration resPatientRegistration) {
            this.resPatientsGroupList = resPatientsGroupList;
            this.resPatientRegistration = resPatientRegistration;
        }
    }
}
