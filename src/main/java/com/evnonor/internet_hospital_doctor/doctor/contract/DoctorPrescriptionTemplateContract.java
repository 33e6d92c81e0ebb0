/*
 * Browses prescription templates. The model pages through templates with a search string, lists
 * history templates for a patient id, adds a template from an id and an order id, and deletes by
 * id. Either list call can feed setListData, and refreshList is the view's only other callback.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionsTemplateList;

import io.reactivex.Observable;

import java.util.List;

public interface DoctorPrescriptionTemplateContract {
    interface Model extends IBaseModel {
        Observable<ResPrescriptionsTemplateList> getPrescriptionTemplateList(int page,String search);
        Observable<ResPrescriptionsTemplateList> getHistoryTemplateList(String patientId);
        /**
         * Both ids are ints, and the response is the same ResGeneratePrescriptions type that
         * template generation returns.
         */
        Observable<ResGeneratePrescriptions> addPrescriptionTemplate(int id, int orderId);
        Observable<EmptyResponse> deletePrescriptionTemplate(int id);
    }

    interface View extends IBaseView {
        void setListData(List<ResPrescriptionsTemplateList.DataBean> data);
        void refreshList();
    }

    interface Presenter extends IBasePresenter {
        void getPrescriptionTemplateList(int page,String search);
        void getHistoryTemplateList(String patientId);
        void addPrescriptionTemplate(int id, int orderId);
        void deletePrescriptionTemplate(int id);
    }
}
