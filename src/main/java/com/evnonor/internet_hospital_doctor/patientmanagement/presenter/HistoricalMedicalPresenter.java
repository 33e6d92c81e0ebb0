/*
 * Requests one page of a patient's historical medical records and hands it to the view. The method
 * shows a loading dialog, runs the model's observable through RxUtils.io2Main and subscribes an
 * HttpPageSubscriber built from the view and this presenter. Pages with data go to a refresh or a
 * load-more callback depending on the page number. Failures and empty payloads both end in
 * showRequestError.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalMedical;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.HistoricalMedical;
import com.evnonor.internet_hospital_doctor.patientmanagement.model.HistoricalMedicalModel;

public class HistoricalMedicalPresenter extends BasePresenterImpl<HistoricalMedical.View,
        HistoricalMedicalModel> implements HistoricalMedical.Presenter {
    @Override
    protected HistoricalMedicalModel createModel() {
        return new HistoricalMedicalModel();
    }

    @Override
    public void getHistoricalMedical(String pid, int page) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.getHistoricalMedical(pid, page)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpPageSubscriber<ResHistoricalMedical>(getView(), this) {
                    @Override
                    protected void onFailure(int status, String desc) {
                        getView().showRequestError(status, desc);
                    }

                    @Override
                    protected void onSuccess(ResHistoricalMedical result, int status,
                                             String desc) {
                        // A response with null data counts as an error, so the view gets the
                        // status and description instead of an empty list.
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
