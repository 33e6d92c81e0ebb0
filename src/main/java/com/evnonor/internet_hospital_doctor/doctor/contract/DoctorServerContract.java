/*
 * Manages a doctor's services. The model loads the services for a doctor id, changes one with a
 * ReqChangeDoctorServer, queries digital-signature status, and offers a change path without
 * e-signature. The view shows the list, a load error, a certification dialog, the prescription
 * switch state and whether the signature password was wrong.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqChangeDoctorServer;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCASignStatusBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorServer;

import io.reactivex.Observable;

import java.util.List;

public interface DoctorServerContract {

    interface Model extends IBaseModel{

        /**
         * 获取医生服务
         * @return
         */
        Observable<ResDoctorServer> getDoctorServer(String doctorId);

        /**
         * 切换医生服务
         * @param request
         * @return
         */
        Observable<ResRawBean> changeDoctorServer(ReqChangeDoctorServer request);

        /**
         * No presenter method shares this name; changePrescriptionWithCaCheck is the presenter
         * call that pairs a change with a signature check.
         */
        Observable<ResCASignStatusBean> queryCASignStatus();

        Observable<ResDoctorServer> changeDoctorServerWithoutEsign(ReqChangeDoctorServer request);

    }


    interface View extends IBaseView{

        void showDoctorServer(List<ResDoctorServer.DataBean> data);

        void getDoctorServerError();

        void showCertificationDialog();

        /**
         * Takes a bare boolean and no service list, so it updates only the prescription switch.
         */
        void showPrescriptionOn(boolean b);

        void showCAPasswordWrong(boolean isWrong);
    }


    interface Presenter extends IBasePresenter{

        /**
         * 获取医生服务
         * @param doctorId
         */
        void getDoctorServer(String doctorId);

        /**
         * 切换医生服务
         * @param request
         */
        void changeDoctorServer(ReqChangeDoctorServer request);

        /**
         * Goes to the model's changeDoctorServerWithoutEsign, which returns the full service list.
         */
        void changeDoctorServerWithoutEsign(ReqChangeDoctorServer request);

        void changePrescriptionWithCaCheck(ReqChangeDoctorServer request);
    }
}
