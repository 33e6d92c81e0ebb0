/*
 * Loads and shows the medical record for one order awaiting consultation. The screen's Intent
 * supplies the order ID in loadData, which stores it and immediately starts the request.
 * getPatientMedicalRecord shows a loading dialog and runs the model's Observable through
 * RxUtils.io2Main. On completion it hides the dialog and switches the view to an error, empty or
 * record state.
 */
package com.evnonor.internet_hospital_doctor.inquiry.presenter;

import android.content.Intent;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReadyConsultMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.inquiry.contract.ReadyConsultMedicalRecordContract;
import com.evnonor.internet_hospital_doctor.inquiry.model.ReadyConsultMedicalRecordModel;

/**
 * 待会诊就诊人病历详情
 */
public class ReadyConsultMedicalRecordPresenter extends BasePresenterImpl<ReadyConsultMedicalRecordContract.View, ReadyConsultMedicalRecordContract.Model> implements ReadyConsultMedicalRecordContract.Presenter {

    //订单ID
    private String orderId;

    @Override
    protected ReadyConsultMedicalRecordContract.Model createModel() {
        return new ReadyConsultMedicalRecordModel();
    }

    @Override
    public void loadData(Intent intent) {
        super.loadData(intent);
        // This is read before the request starts, since getPatientMedicalRecord uses this field. A
        // missing extra leaves it null, and the null ID goes to the model.
        orderId = intent.getStringExtra("bundle_key_id");
        getPatientMedicalRecord();
    }

    @Override
    public void getPatientMedicalRecord() {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        mModel.getPatientMedicalRecord(orderId).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResReadyConsultMedicalRecord>(getView(), this) {
                    @Override
                    protected void onFailure(int errCode, String errMsg) {
                        // The dialog is closed first on failure too, so the error toast and error
                        // view never sit under a lingering loading dialog.
                        getView().hideLoadingTextDialog();
                        getView().showToast(errMsg);
                        getView().showErrView();
                    }

                    @Override
                    protected void onSuccess(ResReadyConsultMedicalRecord info, int status, String desc) {
                        getView().hideLoadingTextDialog();
                        // A null body or null data counts as no record and shows the empty state
                        // instead of the record.
                        if (info == null || info.getData() == null) {
                            getView().showEmpty();
                        } else {
                            getView().showPatientMedicalRecord(info);
                        }
                    }
                });
    }

}
