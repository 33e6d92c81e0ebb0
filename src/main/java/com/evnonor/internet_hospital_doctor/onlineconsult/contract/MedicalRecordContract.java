/*
 * Covers creating, fetching by id and changing one medical record. The Presenter and Model declare
 * the same three operations, and each Model method yields an Observable of ResMedicalRecord. The
 * View takes the record's DataBean and an edit-mode switch. It also takes request errors as code
 * and message, a boolean CA password check result, and a status change that carries two ints plus
 * the record.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqCreateMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicalRecord;

import io.reactivex.Observable;

/**
 * 类名称：MedicalRecordContract
 */
public interface MedicalRecordContract {
    interface View extends IBaseView{

        void showMedicalRecord(ResMedicalRecord.DataBean data);

        void entryEditStatus();

        void showRequestErrorView(int code, String message);

        void showCAPasswordWrong(boolean result);

        void changeRecordStatus(int statusInt, int statusIndex, ResMedicalRecord.DataBean data);
    }

    interface Presenter extends IBasePresenter{

        void createMedicalRecord(ReqCreateMedicalRecord req);

        void getMedicalRecord(String recordId);

        void changeMedicalRecord(String type, ReqCreateMedicalRecord req);
    }

    interface Model extends IBaseModel{
        Observable<ResMedicalRecord> createMedicalRecord(ReqCreateMedicalRecord req);

        Observable<ResMedicalRecord> getMedicalRecord(String reportId);

        Observable<ResMedicalRecord> changeMedicalRecord(String type, ReqCreateMedicalRecord req);

    }
}
