/*
 * Covers a prescription's detail: loading it, downloading its file, checking a recall status,
 * changing it, and generating a template from a request. Downloading spans two Model calls:
 * getDownLoadFileUrl returns ResDownLoadFile, and downloadFile fetches a raw OkHttp ResponseBody
 * by url. The Presenter exposes only getDownLoadUrl, and the View's showDownLoadSuc takes a url
 * string. changePrescription and generatePrescriptionTemplate both return
 * ResGeneratePrescriptions.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDownLoadFile;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * 类名称：PrescriptionDetailContract
 */
public interface PrescriptionDetailContract {
    interface View extends IBaseView{

        void showRequestErrorView(int code, String message);

        void showPrescriptionDet(ResPrescriptionDetail.DataBean data);

        void showDownLoadSuc(String url);

        void changeStatus(int state);

        void showCAPasswordWrong(boolean result);

        void cancelSuccess();

        void collectSucceed();
    }

    interface Presenter extends IBasePresenter{

        void getPrescriptionDetail(String prescriptionId, String prescriptionType);

        void getDownLoadUrl(String prescriptionId);

        /**
         * fileId is a long, while the other ids in this contract are Strings.
         */
        void getRecallStatus(long fileId);

        /**
         * Takes flipType first plus an extra id, while Model.changePrescription takes the request
         * first and no id.
         */
        void changePrescription(String flipType, ReqGeneratePrescriptions req, String id);

        void generatePrescriptionTemplate(ReqGeneratePrescriptions req);
    }

    interface Model extends IBaseModel{

        Observable<ResPrescriptionDetail> getPrescriptionDetail(String prescriptionId,
                                                                String prescriptionType);

        Observable<ResDownLoadFile> getDownLoadFileUrl(String prescriptionId);

        Observable<ResponseBody> downloadFile(String url);

        Observable<EmptyResponse> getRecallStatus(long fileId);

        Observable<ResGeneratePrescriptions> changePrescription(ReqGeneratePrescriptions req,
                                                                String flipType);

        Observable<ResGeneratePrescriptions> generatePrescriptionTemplate(ReqGeneratePrescriptions req);
    }
}
