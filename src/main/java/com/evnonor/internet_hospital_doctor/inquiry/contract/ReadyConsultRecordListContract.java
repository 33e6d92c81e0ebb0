package com.evnonor.internet_hospital_doctor.inquiry.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReadyConsultRecordList;

import java.util.List;

import io.reactivex.Observable;

/**
 * 待会诊就诊人问诊记录 列表: the question records of one order.
 */
public interface ReadyConsultRecordListContract {

    interface View extends IBaseView {
        void showPatientMedicalRecordList(List<ResReadyConsultRecordList.DataBean.QuestionBean> data);

        void addPatientMedicalRecordList(List<ResReadyConsultRecordList.DataBean.QuestionBean> data);

        void showEmpty();

        void showErrView();
    }

    interface Presenter extends IBasePresenter {
        void getPatientMedicalRecordList(int loadPager);
    }

    interface Model extends IBaseModel {
        Observable<ResReadyConsultRecordList> getPatientMedicalRecordList(String orderId, int loadPager);
    }
}
