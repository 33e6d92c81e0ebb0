/*
 * MVP contract for showing one medical record. The presenter takes an id plus a flag naming the
 * lookup kind. The model offers three lookups by id, each returning the same ResRecordDetail. The
 * view gets either the record's data or an error code and message.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResRecordDetail;

import io.reactivex.Observable;

/**
 * 病历详情: one medical record, read by record id ("media_id"), by prescription ("pre_id") or as
 * the order's current record ("current").
 */
public interface RecordDetail {

    interface View extends IBaseView {
        void displayRecordDetail(ResRecordDetail.DataBean data);

        void showRequestError(int code, String msg);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Both arguments are needed: the same int is read as a record id or another id, depending
         * on flag.
         */
        void getMedicalRecordsDetail(int id, String flag);
    }

    interface Model extends IBaseModel {
        Observable<ResRecordDetail> getMedicalRecordsDetail(int medicalId);

        Observable<ResRecordDetail> getMedicalRecordsDetail2(int medicalId);

        Observable<ResRecordDetail> getCurrentMedicalRecordsDetail(int medicalId);
    }
}
