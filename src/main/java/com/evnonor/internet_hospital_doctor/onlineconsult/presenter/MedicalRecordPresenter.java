/*
 * Drives the medical-record screen: it loads a consultation's record and creates or edits one,
 * reporting each result to the view. Loading shows a dialog and runs the model request through
 * RxUtils.io2Main. It then either displays the record or switches the view to editing when no
 * record comes back. Create and change build the same chain: they may first ask for the CA
 * password, then set the encrypted password and the face flag on the request, call the model,
 * update the record status in the view and post refresh events. The public isFacePass flag is the
 * state they share, read both when deciding whether to prompt and when filling the request.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import android.text.TextUtils;

import com.netease.nim.uikit.common.eventbus.ImEvent;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.AuthUtil;
import com.evnonor.internet_hospital_doctor.common.event.RefreshingMissionDetails;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqCreateMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.MedicalRecordContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.MedicalRecordModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class MedicalRecordPresenter extends BasePresenterImpl<MedicalRecordContract.View, MedicalRecordModel> implements MedicalRecordContract.Presenter {

    /**
     * 是否刷脸验证成功
     */
    public boolean isFacePass;

    @Override
    protected MedicalRecordModel createModel() {
        return new MedicalRecordModel();
    }

    @Override
    public void getMedicalRecord(String orderId) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        mModel.getMedicalRecord(orderId)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResMedicalRecord>(getView(), this) {
                    @Override
                    protected void onFailure(int failCode, String msg) {
                        getView().showRequestErrorView(failCode, msg);
                    }

                    @Override
                    protected void onSuccess(ResMedicalRecord resMedicalRecord, int code, String msg) {
                        // A missing body or missing data counts as no record yet, so the view
                        // opens edit mode rather than an error view.
                        if (resMedicalRecord != null && resMedicalRecord.getData() != null) {
                            getView().showMedicalRecord(resMedicalRecord.getData());
                        } else {
                            getView().entryEditStatus();
                        }
                    }
                });
    }

    @Override
    public void createMedicalRecord(ReqCreateMedicalRecord requestBody) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        // Seeds the chain with one empty string. When no prompt is composed in, that empty value
        // reaches flatMap and the CA password is left unset on the request.
        Observable<String> input = Observable.just("").compose(RxUtils.io2Main());
        // signing without face verification requires the CA password
        if (requestBody.isIs_sign() && !isFacePass) {
            // The composed transformer stands in for the seed with whatever AuthUtil's password
            // input emits, so the value flatMap receives comes from the user.
            input = input.compose(AuthUtil.safeShowInput(this));
        }
        // Moves back to the io scheduler after the input step, so password encryption and the
        // network call run off the main thread.
        input.observeOn(Schedulers.io())
                .flatMap(capassword -> {
                    if (!TextUtils.isEmpty(capassword)) {
                        requestBody.setCa_password(AuthUtil.encPwd(capassword));
                    }
                    // Set on every submission, including unsigned saves, so is_face is 0 whenever
                    // face verification has not passed.
                    requestBody.setIs_face(isFacePass ? 1 : 0);
                    return mModel.createMedicalRecord(requestBody);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResMedicalRecord>(getView(), this) {
                    @Override
                    protected void onFailure(int failCode, String msg) {
                        getView().hideLoadingTextDialog();
                        // Failure code 400486 alone goes to the CA-password-wrong view. Every
                        // other failure code only shows the server message as a toast.
                        if (failCode == 400486) {
                            getView().showCAPasswordWrong(false);
                        } else {
                            getView().showToast(msg);
                        }
                    }

                    @Override
                    protected void onSuccess(ResMedicalRecord resMedicalRecord, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        if (resMedicalRecord == null) return;
                        // The status handed to the view depends only on the request. A signed
                        // submission gives changeRecordStatus(3, id, data) and an unsigned save
                        // gives 2, whatever the response contains.
                        if (requestBody.isIs_sign()) {
                            getView().changeRecordStatus(3, resMedicalRecord.getData().getId(), resMedicalRecord.getData());
                        } else {
                            getView().changeRecordStatus(2, resMedicalRecord.getData().getId(), resMedicalRecord.getData());
                        }
                        // Refresh events go out only after a non-null response has updated the
                        // view.
                        sendEvent();
                    }
                });
    }

    @Override
    public void changeMedicalRecord(String recordId, ReqCreateMedicalRecord requestBody) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        Observable<String> input = Observable.just("").compose(RxUtils.io2Main());
        // signing without face verification requires the CA password
        if (requestBody.isIs_sign() && !isFacePass) {
            input = input.compose(AuthUtil.safeShowInput(this));
        }
        input
                .observeOn(Schedulers.io())
                .flatMap(capassword -> {
                    if (!TextUtils.isEmpty(capassword)) {
                        requestBody.setCa_password(AuthUtil.encPwd(capassword));
                    }
                    requestBody.setIs_face(isFacePass ? 1 : 0);
                    return mModel.changeMedicalRecord(recordId, requestBody);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResMedicalRecord>(getView(), this) {

                    @Override
                    protected void onFailure(int failCode, String msg) {
                        getView().hideLoadingTextDialog();
                        if (failCode == 400486) {
                            getView().showCAPasswordWrong(false);
                        } else {
                            getView().showToast(msg);
                        }
                    }

                    @Override
                    protected void onSuccess(ResMedicalRecord resMedicalRecord, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // Unlike in create, ImEvent(4) is posted before the null check. It
                        // therefore goes out on any successful response, even one with no body.
                        EventBus.getDefault().post(new ImEvent(4));
                        if (resMedicalRecord == null) return;
                        if (requestBody.isIs_sign()) {
                            getView().changeRecordStatus(3, resMedicalRecord.getData().getId(), resMedicalRecord.getData());
                        } else {
                            getView().changeRecordStatus(2, resMedicalRecord.getData().getId(), resMedicalRecord.getData());
                        }
                        sendEvent();
                    }
                });
    }

    /**
     * Shared by create and change after a save succeeds: it asks other screens to refresh mission
     * details and posts ImEvent(5) for the IM side.
     */
    private void sendEvent() {
        EventBus.getDefault().post(new RefreshingMissionDetails());
        EventBus.getDefault().post(new ImEvent(5));
    }
}
