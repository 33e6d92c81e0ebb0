/*
 * Supports reading a prescription, looking up and downloading its file, saving it as a template,
 * checking recall status and editing it. The detail, template, recall and edit calls use the home
 * service, while the file lookup and download use the common service from MVPModel.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDownLoadFile;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PrescriptionDetailContract;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class PrescriptionDetailMode extends MVPModel implements PrescriptionDetailContract.Model {

    @Override
    public Observable<ResPrescriptionDetail> getPrescriptionDetail(String id,String sourceId) {
        return getHomeService().getPrescriptionDetail(id, sourceId);
    }

    @Override
    public Observable<ResDownLoadFile> getDownLoadFileUrl(String fileId) {
        // The situation type is fixed to the PRESCRIPTION entry. Appending "" turns whatever
        // getType() returns into its string form, so a numeric type is sent as its decimal text.
        return getCommonService().getDownLoadFileUrl(Mapping.SITUATION_TYPE.PRESCRIPTION.getType()+"", fileId);
    }

    /**
     * Returns the raw OkHttp body. Whoever subscribes must read and close it, since an OkHttp
     * ResponseBody holds the connection until it is closed.
     */
    @Override
    public Observable<ResponseBody> downloadFile(String url) {
        return getCommonService().downloadFile(url);
    }

    @Override
    public Observable<ResGeneratePrescriptions> generatePrescriptionTemplate(ReqGeneratePrescriptions prescriptions) {
        return getHomeService().generatePrescriptionTemplate(prescriptions);
    }

    @Override
    public Observable<EmptyResponse> getRecallStatus(long prescriptionId) {
        return getHomeService().getRecallStatus(prescriptionId);
    }

    @Override
    public Observable<ResGeneratePrescriptions> changePrescription(ReqGeneratePrescriptions prescriptionsReq, String prescriptionId) {
        return getHomeService().changePrescription(prescriptionsReq,prescriptionId);
    }
}
