/*
 * Wraps the user-service calls a doctor's service settings need. It reads the service list,
 * submits a change through one of two endpoints that differ only in their reply type, and queries
 * CA sign status. Nothing is stored locally; each call just returns the service Observable.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqChangeDoctorServer;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCASignStatusBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorServer;
import com.evnonor.internet_hospital_doctor.doctor.contract.DoctorServerContract;

import io.reactivex.Observable;

public class DoctorServerModel extends MVPModel implements DoctorServerContract.Model {
    @Override
    public Observable<ResDoctorServer> getDoctorServer(String content) {
        return getUserService().getDoctorServerList();
    }

    /**
     * changeDoctorServerWithoutEsign and changeDoctorServer send the same request type but return different
     * response types. Choose by the response the caller parses.
     */
    @Override
    public Observable<ResDoctorServer> changeDoctorServerWithoutEsign(ReqChangeDoctorServer req) {
        return getUserService().changeDoctorServerWithoutEsign(req);
    }

    @Override
    public Observable<ResRawBean> changeDoctorServer(ReqChangeDoctorServer req) {
        // Maps to the service's changeDoctorServerWithEsign endpoint and yields a ResRawBean. The
        // variant above answers the same ReqChangeDoctorServer with a ResDoctorServer.
        return getUserService().changeDoctorServerWithEsign(req);
    }

    @Override
    public Observable<ResCASignStatusBean> queryCASignStatus() {
        // DoctorSettingsModel.getSignStatus and MainModel.getSignStatus issue this same status
        // query and receive the same ResCASignStatusBean.
        return getUserService().queryCASignStatus();
    }
}
