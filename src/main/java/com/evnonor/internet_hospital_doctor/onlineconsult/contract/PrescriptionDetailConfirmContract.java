/*
 * Covers confirming one prescription: loading its detail by id and type, and changing it under a
 * flip type. The Presenter's changePrescription(flipType, req, id) takes an id that the Model
 * version lacks and puts flipType first. Model.changePrescription(req, flipType) puts the request
 * first. The View shows the detail DataBean, request errors, a boolean CA password result and a
 * cancel success.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;

import io.reactivex.Observable;

public interface PrescriptionDetailConfirmContract {
    interface View extends IBaseView{

        void showRequestErrorView(int code, String message);

        void showPrescriptionDet(ResPrescriptionDetail.DataBean data);

        void showCAPasswordWrong(boolean result);

        void cancelSuccess();
    }

    interface Presenter extends IBasePresenter{

        void getPrescriptionDetail(String prescriptionId, String prescriptionType);

        void changePrescription(String flipType, ReqGeneratePrescriptions req, String id);
    }

    interface Model extends IBaseModel{

        Observable<ResPrescriptionDetail> getPrescriptionDetail(String prescriptionId,
                                                                String prescriptionType);

        Observable<ResGeneratePrescriptions> changePrescription(ReqGeneratePrescriptions req,
                                                              String flipType);
    }
}
