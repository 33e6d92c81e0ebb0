/*
 * Loads one page of medication consultation orders filtered by order status and routes it to the
 * view. The model call runs through RxUtils.io2Main into an HttpPageSubscriber built from the view
 * and this presenter. No loading dialog is opened here, unlike the other list presenters.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.MedicationConsultationList;
import com.evnonor.internet_hospital_doctor.pharmacist.model.MedicationConsultationListModel;

public class MedicationConsultationListPresenter extends BasePresenterImpl<MedicationConsultationList.View,
        MedicationConsultationListModel> implements MedicationConsultationList.Presenter{
    @Override
    protected MedicationConsultationListModel createModel() {
        return new MedicationConsultationListModel();
    }

    @Override
    public void httpGetOrderList(String orderStatus, final int index) {
        mModel.getConsultationOrder(orderStatus,index)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpPageSubscriber<ResMyOrderBean>(getView(),this) {
                    @Override
                    protected void onFailure(int status, String desc) {
                        // Both a failed request and a null response end in displayLoadError, which
                        // takes no status or description.
                        getView().displayLoadError();
                    }

                    @Override
                    protected void onSuccess(ResMyOrderBean result, int status, String desc) {
                        if (result == null) {
                            getView().displayLoadError();
                        } else {
                            if (1 == index) {
                                getView().displayRefreshOrderList(result);
                            } else {
                                getView().displayLoadMoreOrderList(result);
                            }
                        }
                    }
                });
    }
}
