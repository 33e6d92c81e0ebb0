/*
 * Backs a list of prescription templates. It loads templates by type and keyword, or history
 * templates by keyword, into the same view list. It also deletes a template and adds one by type
 * and id. Every call subscribes through RxUtils.io2Main and shows failures as a toast message.
 * Delete and add also post a MessageEvent on EventBus after success.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.event.MessageEvent;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionsTemplateList;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.DoctorPrescriptionTemplateContract;
import com.evnonor.internet_hospital_doctor.doctor.model.DoctorPrescriptionTemplateModel;

import org.greenrobot.eventbus.EventBus;

public class DoctorPrescriptionTemplatePresenter extends BasePresenterImpl<DoctorPrescriptionTemplateContract.View,DoctorPrescriptionTemplateContract.Model>
implements DoctorPrescriptionTemplateContract.Presenter{
    @Override
    protected DoctorPrescriptionTemplateContract.Model createModel() {
        return new DoctorPrescriptionTemplateModel();
    }

    @Override
    public void getPrescriptionTemplateList(int type, String keyword) {
        mModel.getPrescriptionTemplateList(type, keyword)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResPrescriptionsTemplateList>() {
                    @Override
                    protected void onFailure(int errCode, String errMsg) {
                        getView().showToast(errMsg);
                    }

                    @Override
                    protected void onSuccess(ResPrescriptionsTemplateList data, int code, String msg) {
                        // A null payload shows the server message and leaves the current list as
                        // it is instead of clearing it.
                        if(data!=null){
                            getView().setListData(data.getData());
                        }else {
                            getView().showToast(msg);
                        }
                    }
                });
    }

    @Override
    public void deletePrescriptionTemplate(int id) {
        mModel.deletePrescriptionTemplate(id)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>() {
                    @Override
                    protected void onFailure(int errCode, String errMsg) {
                        getView().showToast(errMsg);
                    }

                    @Override
                    protected void onSuccess(EmptyResponse data, int code, String msg) {
                        // Delete does not refresh this list directly; it relies on
                        // MessageEvent(0), the same event the template editor posts after its own
                        // delete.
                        getView().showToast(msg);
                        EventBus.getDefault().post(new MessageEvent(0));
                    }
                });
    }

    @Override
    public void addPrescriptionTemplate(int type, int id) {
        mModel.addPrescriptionTemplate(type, id)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResGeneratePrescriptions>() {
                    @Override
                    protected void onFailure(int errCode, String errMsg) {
                        getView().showToast(errMsg);
                    }

                    @Override
                    protected void onSuccess(ResGeneratePrescriptions data, int code, String msg) {
                        // Add refreshes the list here and also posts the two-argument
                        // MessageEvent(0,0), which differs from the event sent on delete.
                        getView().refreshList();
                        EventBus.getDefault().post(new MessageEvent(0,0));
                    }
                });
    }

    @Override
    public void getHistoryTemplateList(String keyword) {
        mModel.getHistoryTemplateList(keyword)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResPrescriptionsTemplateList>() {
                    @Override
                    protected void onFailure(int errCode, String errMsg) {
                        getView().showToast(errMsg);
                    }

                    @Override
                    protected void onSuccess(ResPrescriptionsTemplateList data, int code, String msg) {
                        // Shares setListData with getPrescriptionTemplateList, so whichever of the
                        // two replies arrives last fills the list.
                        if(data!=null){
                            getView().setListData(data.getData());
                        }else {
                            getView().showToast(msg);
                        }
                    }
                });
    }
}
