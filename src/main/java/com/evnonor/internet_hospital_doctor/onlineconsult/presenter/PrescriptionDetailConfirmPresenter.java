/*
 * Loads a prescription's details and submits changes to it. getPrescriptionDetail fetches by
 * prescription and service ID and shows either the data or an error view. changePrescription
 * builds a short Rx chain: a seed item, an optional password-input step when the request must be
 * signed, then the model's change call on an io thread. The outcome of that chain is shown on the
 * main thread.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import android.text.TextUtils;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.AuthUtil;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PrescriptionDetailConfirmContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.PrescriptionDetailConfirmModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

@SuppressWarnings({"rawtypes", "unchecked"})
public class PrescriptionDetailConfirmPresenter extends BasePresenterImpl<PrescriptionDetailConfirmContract.View,
        PrescriptionDetailConfirmContract.Model> implements PrescriptionDetailConfirmContract.Presenter {
    @Override
    protected PrescriptionDetailConfirmContract.Model createModel() {
        return new PrescriptionDetailConfirmModel();
    }

    @Override
    public void getPrescriptionDetail(String prescriptionID, String ServiceID) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        mModel.getPrescriptionDetail(prescriptionID, ServiceID).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResPrescriptionDetail>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String errMsg) {
                        // Errors go to showRequestErrorView with the code and message rather than
                        // to a toast.
                        getView().showRequestErrorView(code, errMsg);
                    }

                    @Override
                    protected void onSuccess(ResPrescriptionDetail result, int code, String msg) {
                        if (result != null) {
                            getView().showPrescriptionDet(result.getData());
                        }
                    }
                });
    }

    /**
     * 修改处方
     */
    @Override
    public void changePrescription(String text, ReqGeneratePrescriptions generatePrescriptions, String preID) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        // io2Main is applied first, so the seed item, and any input step composed after it, are
        // observed on the main thread.
        Observable observable = Observable.just("")
                .compose(RxUtils.io2Main());

        // Only signed requests go through AuthUtil.safeShowInput; otherwise the seed item passes
        // straight to flatMap.
        if (generatePrescriptions.isIs_sign()) {
            observable = observable.compose(AuthUtil.safeShowInput(this));
        }

        // Switching to io here keeps the model call off the main thread once any input step has
        // finished.
        observable.observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<ResGeneratePrescriptions>>() {
                    @Override
                    public ObservableSource<ResGeneratePrescriptions> apply(String password) throws Exception {
                        // A non-empty value is encrypted with AuthUtil.encPwd and written into the
                        // caller's generatePrescriptions object, which is then sent to the model
                        // along with preID.
                        if (!TextUtils.isEmpty(password)) {
                            generatePrescriptions.setCa_password(AuthUtil.encPwd(password));
                        }
                        return mModel.changePrescription(generatePrescriptions, preID);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResGeneratePrescriptions>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String errMsg) {
                        getView().hideLoadingTextDialog();
                        // Error code 400486 is shown through showCAPasswordWrong(true) and gets no
                        // toast; any other code shows errMsg.
                        if (code == 400486) {
                            getView().showCAPasswordWrong(true);
                            return;
                        }
                        getView().showToast(errMsg);
                    }

                    @Override
                    protected void onSuccess(ResGeneratePrescriptions result, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // The caller-supplied text is the success toast, followed by
                        // cancelSuccess.
                        getView().showToast(text);
                        getView().cancelSuccess();
                    }
                });
    }
}
