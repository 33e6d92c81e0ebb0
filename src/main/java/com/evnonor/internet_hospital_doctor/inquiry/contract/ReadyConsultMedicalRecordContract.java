package com.evnonor.internet_hospital_doctor.inquiry.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReadyConsultMedicalRecord;

import io.reactivex.Observable;

/**
 * 待会诊就诊人病历详情: the record of one order's patient.
 */
public interface ReadyConsultMedicalRecordContract {

    interface View extends IBaseView {
        void showPatientMedicalRecord(ResReadyConsultMedicalRecord res);

        void showEmpty();

        void showErrView();
    }

    interface Presenter extends IBasePresenter {
        void getPatientMedicalRecord();
    }

    interface Model extends IBaseModel {
        Observable<ResReadyConsultMedicalRecord> getPatientMedicalRecord(String orderId);
    }
}
