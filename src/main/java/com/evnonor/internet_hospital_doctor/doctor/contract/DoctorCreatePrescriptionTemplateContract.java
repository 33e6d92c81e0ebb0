/*
 * Covers creating, editing and deleting one prescription template. The model loads a template by
 * int id, generates a new one from a ReqGeneratePrescriptions, changes an existing one by a String
 * template id, and deletes by int id. The presenter mirrors these four calls one to one, with the
 * same parameters.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionsTemplateDetail;

import io.reactivex.Observable;

public interface DoctorCreatePrescriptionTemplateContract {
    interface Model extends IBaseModel {
        Observable<ResPrescriptionsTemplateDetail> getPrescriptionTemplate(int templateId);
        Observable<ResGeneratePrescriptions> generatePrescriptionTemplate(ReqGeneratePrescriptions reqGeneratePrescriptions);
        Observable<EmptyResponse> deletePrescriptionTemplate(int id);
        /**
         * The template id is a String here but an int in getPrescriptionTemplate and
         * deletePrescriptionTemplate, so a caller holding the int id must convert it.
         */
        Observable<ResGeneratePrescriptions> changePrescriptionTemplate(String templateId, ReqGeneratePrescriptions reqGeneratePrescriptions);
    }

    interface View extends IBaseView {
        void setPrescriptionTemplateData(ResPrescriptionsTemplateDetail.DataBean data);
        void deleteFinish();
        void savePrescriptionTemplateSucceed();
    }

    interface Presenter extends IBasePresenter {
        void getPrescriptionTemplate(int templateId);
        void generatePrescriptionTemplate(ReqGeneratePrescriptions reqGeneratePrescriptions);
        void deletePrescriptionTemplate(int id);
        void changePrescriptionTemplate(String templateId, ReqGeneratePrescriptions reqGeneratePrescriptions);
    }
}
