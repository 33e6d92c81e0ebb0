/*
 * Submits a transfer for one patient and toasts the server's message on both outcomes. The view is
 * closed only on success.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqTransfer;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.TransferContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.TransferModel;

/**
 * 开始转诊
 **/
public class TransferPresenter extends BasePresenterImpl<TransferContract.View, TransferContract.Model> implements TransferContract.Presenter {

    @Override
    protected TransferContract.Model createModel() {
        return new TransferModel();
    }

    @Override
    public void commitTransferDetail(int patientId, ReqTransfer transfer) {
        mModel.commitTransferDetail(patientId, transfer).compose(RxUtils.io2Main()).subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().showToast(msg);
            }

            @Override
            protected void onSuccess(EmptyResponse data, int code, String msg) {
                // The server's success message is toasted before goBack, so it stays visible after
                // the screen closes.
                getView().showToast(msg);
                getView().goBack();
            }
        });
    }

}
