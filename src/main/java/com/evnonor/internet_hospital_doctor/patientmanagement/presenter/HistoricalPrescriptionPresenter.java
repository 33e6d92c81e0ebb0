/*
 * Fetches one page of a patient's historical prescriptions and passes it to the view. A loading
 * dialog is shown before the model request, which is moved through RxUtils.io2Main and consumed by
 * an HttpPageSubscriber holding the view and this presenter. The page number decides whether the
 * result refreshes or extends the list. A failed call and a reply without data are reported the
 * same way, through showRequestError.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalPrescription;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.HistoricalPrescription;
import com.evnonor.internet_hospital_doctor.patientmanagement.model.HistoricalPrescriptionModel;

public class HistoricalPrescriptionPresenter extends BasePresenterImpl<HistoricalPrescription.View,
        HistoricalPrescriptionModel> implements HistoricalPrescription.Presenter {
    @Override
    protected HistoricalPrescriptionModel createModel() {
        return new HistoricalPrescriptionModel();
    }

    @Override
    public void getHistoricalPrescription(String pid, int page) {
        getView().showLoadingTextDialog(R.string.text_loading,30000);
        mModel.getHistoricalPrescription(pid, page)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpPageSubscriber<ResHistoricalPrescription>(getView(),this) {
                    @Override
                    protected void onFailure(int status, String desc) {
                        getView().showRequestError(status,desc);
                    }

                    @Override
                    protected void onSuccess(ResHistoricalPrescription result, int status,
                                             String desc) {
                        // Both the response and its data list must be present; otherwise the
                        // server's status and description are shown as an error.
                        if (result != null && result.getData() != null) {
                            if (1 == page) {
                                getView().showRefreshList(result);
                            } else {
                                getView().showLoadMoreList(result);
                            }
                        } else {
                            getView().showRequestError(status, desc);
                        }
                    }
                });
    }
}
