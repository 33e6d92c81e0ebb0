/*
 * Creates, edits, loads and deletes one prescription template for the doctor's view. Creation can
 * first pass through AuthUtil.safeShowInput when the request asks for a signature, then runs the
 * save on the io scheduler. The other operations call the model directly with RxUtils.io2Main and
 * report through toasts and view callbacks. After a successful delete, MessageEvent(0) is posted
 * on EventBus for other subscribers.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.AuthUtil;
import com.evnonor.internet_hospital_doctor.common.event.MessageEvent;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionsTemplateDetail;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.DoctorCreatePrescriptionTemplateContract;
import com.evnonor.internet_hospital_doctor.doctor.model.DoctorCreatePrescriptionTemplateModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class DoctorCreatePrescriptionTemplatePresenter extends BasePresenterImpl<DoctorCreatePrescriptionTemplateContract.View,DoctorCreatePrescriptionTemplateContract.Model>
implements DoctorCreatePrescriptionTemplateContract.Presenter{
    @Override
    protected DoctorCreatePrescriptionTemplateContract.Model createModel() {
        return new DoctorCreatePrescriptionTemplateModel();
    }

    @Override
    public void generatePrescriptionTemplate(ReqGeneratePrescriptions generatePrescriptions) {
        // Of the four operations, only creation shows this dialog; both of its callbacks hide it.
        getView().showLoadingTextDialog(R.string.text_loading,30000);
        // A single-item trigger for the save request: the flatMap below ignores the emitted value.
        Observable<String> main = Observable.just("").compose(RxUtils.io2Main());
        if(generatePrescriptions.isIs_sign()){
            // When a signature is required, the trigger first goes through this step. The save
            // request is reached only if this step emits an item for the flatMap.
            main = main.compose(AuthUtil.safeShowInput(this));
        }
        // The model call runs on the io scheduler, and the result comes back on the main thread
        // for the view.
        main.observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<ResGeneratePrescriptions>>() {
                    @Override
                    public ObservableSource<ResGeneratePrescriptions> apply(String s) throws Exception {
                        return mModel.generatePrescriptionTemplate(generatePrescriptions);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResGeneratePrescriptions>(getView(),this) {
                    @Override
                    protected void onFailure(int errCode, String errMsg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(errMsg);
                    }

                    @Override
                    protected void onSuccess(ResGeneratePrescriptions data, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                        getView().savePrescriptionTemplateSucceed();
                    }
                });
    }

    @Override
    public void changePrescriptionTemplate(String id, ReqGeneratePrescriptions generatePrescriptions) {
        // Edits the template with the given id. There is no loading dialog, and a successful reply
        // reaches the same view callback as creation.
        mModel.changePrescriptionTemplate(id, generatePrescriptions)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResGeneratePrescriptions>() {
                    @Override
                    protected void onFailure(int errCode, String errMsg) {
                        getView().showToast(errMsg);
                    }

                    @Override
                    protected void onSuccess(ResGeneratePrescriptions data, int code, String msg) {
                        getView().showToast(msg);
                        getView().savePrescriptionTemplateSucceed();
                    }
                });
    }

    @Override
    public void getPrescriptionTemplate(int id) {
        mModel.getPrescriptionTemplate(id).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResPrescriptionsTemplateDetail>() {
                    @Override
                    protected void onFailure(int errCode, String errMsg) {
                        getView().showToast(errMsg);
                    }

                    @Override
                    protected void onSuccess(ResPrescriptionsTemplateDetail data, int code, String msg) {
                        // The detail payload inside the response is handed to the view to fill the
                        // form.
                        getView().setPrescriptionTemplateData(data.getData());
                    }
                });
    }

    @Override
    public void deletePrescriptionTemplate(int id) {
        mModel.deletePrescriptionTemplate(id)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>() {
                    @Override
                    protected void onFailure(int errCode, String errMsg) {
                        getView().showToast(errMsg);
                    }

                    @Override
                    protected void onSuccess(EmptyResponse data, int code, String msg) {
                        // The success message is shown, the view is told the delete finished, and
                        // then MessageEvent(0) is posted for other listeners.
                        getView().showToast(msg);
                        getView().deleteFinish();
                        EventBus.getDefault().post(new MessageEvent(0));
                    }
                });
    }
}
