/*
 * Covers listing a record's prescriptions and requesting an added advice. The View splits the list
 * into east and west callbacks. The Presenter's getPrescriptionList(type, recordId) has the same
 * arguments as both Model list methods. Its getAddAdvice(recordId, advice) matches
 * Model.getAddAdvice. The resulting ResAddAdvice fits View.goAddAdvice, which also takes the
 * advice int. The View additionally shows a prescription detail DataBean and request errors given
 * as code and message.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAddAdvice;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionBean2;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;

import io.reactivex.Observable;

/**
 * 类名称：PrescriptionContract
 */
public interface PrescriptionContract {
    interface View extends IBaseView{

        /**
         * Both view callbacks take ResPrescriptionBean2 data, which matches Model.getPrescriptionList
         * and not getAdvicePrescriptionList.
         */
        void showEastPrescriptionList(ResPrescriptionBean2.DataBean data);

        void showWestPrescriptionList(ResPrescriptionBean2.DataBean data);

        void showRequestErrorView(int code, String message);

        void goAddAdvice(ResAddAdvice data, int advice);

        void showPrescriptionDetail(ResPrescriptionDetail.DataBean data);
    }

    interface Presenter extends IBasePresenter{

        void getPrescriptionList(String type, String recordId);

        void getAddAdvice(String recordId, int advice);
    }

    interface Model extends IBaseModel{
        Observable<ResPrescriptionBean> getAdvicePrescriptionList(String type, String recordId);

        /**
         * Takes the same arguments as getAdvicePrescriptionList but returns a different bean type.
         */
        Observable<ResPrescriptionBean2> getPrescriptionList(String type, String recordId);

        Observable<ResAddAdvice> getAddAdvice(String recordId, int advice);
    }
}
