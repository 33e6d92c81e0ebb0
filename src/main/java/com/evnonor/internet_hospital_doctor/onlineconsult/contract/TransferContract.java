/*
 * Covers submitting a transfer for an order. The Presenter and Model both take an int order id and
 * a ReqTransfer, and the Model yields an Observable of EmptyResponse. The View has only a goBack
 * callback.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqTransfer;

import io.reactivex.Observable;

/**
 * 类名称：TransferContract
 */
public interface TransferContract {
    interface View extends IBaseView{

        void goBack();
    }

    interface Presenter extends IBasePresenter{

        void commitTransferDetail(int orderId, ReqTransfer transfer);
    }

    interface Model extends IBaseModel{

        Observable<EmptyResponse> commitTransferDetail(int orderId, ReqTransfer transfer);
    }
}
