/*
 * Defines the contract for one medication-consultation order: fetching its detail by int orderId
 * and running an operation on it given a type string, an order id string and error text. It
 * matches ExtendedOrderContract method for method but returns ResMedicationConsultation. Its View
 * has only completion, request-error and detail callbacks, with none of the dialog callbacks.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicationConsultation;

import io.reactivex.Observable;

public interface MedicationConsultation {

    interface Presenter extends IBasePresenter{
        void orderOperation(String type,String orderId,String error);

        void httpGetOrderDetail(int orderId);
    }

    interface Model extends IBaseModel{
        Observable<ResMedicationConsultation> orderOperation(String type, String orderId, String error);

        Observable<ResMedicationConsultation> getMedicationConsultation(int orderId);
    }

    interface View extends IBaseView{
        void sendCompleteMsg();
        void showRequestError(int code, String msg);
        void displayMedicationConsultation(ResMedicationConsultation.DataBean body);
    }

}
