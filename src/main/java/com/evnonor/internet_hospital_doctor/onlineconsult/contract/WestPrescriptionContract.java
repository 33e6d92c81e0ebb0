/*
 * Covers writing a western prescription: loading drugs and an existing prescription, saving,
 * changing or deleting it, and filling it from a template. Model methods return Observables of
 * response beans. The View takes the matching data, such as
 * ResPrescriptionsTemplateDetail.DataBean for setPrescriptionTemplateData. Errors arrive as a code
 * and message, and CA password checks arrive as a boolean.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResActiveDrug;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAskMedicalDrugsListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionsTemplateDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResWZDrugsBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 类名称：WestPrescriptionContract
 */
public interface WestPrescriptionContract {
    interface View extends IBaseView{

        void showDrugsFromId(ResAskMedicalDrugsListBean data);

        void showPrescription(ResPrescriptionDetail.DataBean data);

        void showActiveDrugs(List<ResActiveDrug.DataBean> data);

        void savePrescriptionSucceed();

        void showClinicalAndDrugs(List<ResWZDrugsBean.DataBean> data);

        void setPrescriptionTemplateData(ResPrescriptionsTemplateDetail.DataBean data);

        void requestError(int errCode, String errMsg);

        void showCAPasswordWrong(boolean result);

    }

    interface Presenter extends IBasePresenter{

        /**
         * getDrugsList, getActiveDrugs and getClinicalAndDrugs have no Model counterpart here.
         * Their View callbacks take ResAskMedicalDrugsListBean, ResActiveDrug.DataBean items and
         * ResWZDrugsBean.DataBean items.
         */
        void getDrugsList(String recordId);

        void getPrescriptionDetail(String recordId, String prescriptionId);

        /**
         * Takes a prescriptionId alongside the request, while Model.generatePrescriptions takes
         * the request alone.
         */
        void generatePrescriptions(String prescriptionId, ReqGeneratePrescriptions req);

        void getActiveDrugs();

        void getClinicalAndDrugs(String params);

        /**
         * As in the detail contracts, the Presenter takes flipType first plus an id, while the
         * Model takes the request first and no id.
         */
        void changePrescription(String flipType, ReqGeneratePrescriptions req, String id);

        void getPrescriptionTemplate(int templateId);

        void deletePrescription(String prescriptionId);
    }

    interface Model extends IBaseModel{
        Observable<ResPrescriptionDetail> getPrescriptionDetail(String recordId, String prescriptionId);

        Observable<ResGeneratePrescriptions> generatePrescriptions(ReqGeneratePrescriptions req);

        Observable<ResGeneratePrescriptions> changePrescription(ReqGeneratePrescriptions req,
                                                                String flipType);

        Observable<ResPrescriptionsTemplateDetail> getPrescriptionTemplate(int templateId);

        /**
         * Returns EmptyResponse, and the View declares no delete-specific callback.
         */
        Observable<EmptyResponse> deletePrescription(String prescriptionId);
    }
}
