/*
 * Defines the contract for acting on an extended order and loading its details. orderOperation has
 * the same type, order id and error parameters in Presenter and Model, and httpGetOrderDetail
 * corresponds to getExtendedOrder. Both Model calls emit ResExtendedOrder, and the View offers
 * several dialog callbacks that each take a message string for a different outcome.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResExtendedOrder;

import io.reactivex.Observable;

public interface ExtendedOrderContract {

    interface Presenter extends IBasePresenter{
        /**
         * orderId is a String here but an int in httpGetOrderDetail, so code using both for one
         * order needs to convert between the two forms.
         */
        void orderOperation(String type,String orderId,String error);

        void httpGetOrderDetail(int orderId);
    }

    interface Model extends IBaseModel{
        Observable<ResExtendedOrder> orderOperation(String type,String orderId,String error);

        Observable<ResExtendedOrder> getExtendedOrder(int orderId);
    }

    interface View extends IBaseView{
        void sendCompleteMsg();
        void showNoSignRecordDialog(String msg);
        void showRequestError(int code, String msg);
        /**
         * 暂时无法结束
         */
        void showTemporarilyUnableToEndDialog(String msg);

        void displayModifiedDialog(String msg);

        void displayMedicationConsultation(ResExtendedOrder.DataBean body);
    }

}
