/*
 * Loads one page of the specially concerned patient list and routes it to the view. A loading
 * dialog is shown, then the model's observable runs through RxUtils.io2Main into an
 * HttpPageSubscriber. Unlike the record presenters, no patient id is sent, only the page.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSpacial;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.SpecialConcern;
import com.evnonor.internet_hospital_doctor.patientmanagement.model.SpecialConcernModel;

public class SpecialConcernPresenter extends BasePresenterImpl<SpecialConcern.View,
        SpecialConcernModel> implements SpecialConcern.Presenter {
    @Override
    protected SpecialConcernModel createModel() {
        return new SpecialConcernModel();
    }

    @Override
    public void getSpacial(final int page) {
        getView().showLoadingTextDialog(R.string.text_loading,30000);
        mModel.getSpacial(page)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpPageSubscriber<ResSpacial>(getView(),this) {
                    @Override
                    protected void onFailure(int status, String desc) {
                        getView().showRequestError(status,desc);
                    }

                    @Override
                    protected void onSuccess(ResSpacial result, int status,String desc) {
                        // Only a null response is treated as an error; a response whose data is
                        // null still reaches the list callbacks.
                        if (result == null) {
                            getView().showRequestError(status, desc);
                            return;
                        }
                        // Page 1 refreshes the list; page 2 and beyond load more.
                        if (page == 1) {
                            getView().showRefreshList(result);
                        } else {
                            getView().showLoadMoreList(result);
                        }
                    }
                });
    }
}
