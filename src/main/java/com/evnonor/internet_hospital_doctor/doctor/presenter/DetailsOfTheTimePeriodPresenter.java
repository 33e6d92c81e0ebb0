/*
 * Loads the details of one time slot by its ID and hands them to the view, with a loading dialog
 * shown while the request runs. The model's request goes through RxUtils.io2Main and then into an
 * HttpSubscriber, built with the view and this presenter. Its failure path calls
 * getTimeSlotDetailError and its success path calls showTimeSlotDetail.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResTimeSlot;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.DetailsOfTheTimePeriodContract;
import com.evnonor.internet_hospital_doctor.doctor.model.DetailsOfTheTimePeriodModel;

public class DetailsOfTheTimePeriodPresenter extends BasePresenterImpl<DetailsOfTheTimePeriodContract.View,DetailsOfTheTimePeriodModel> implements DetailsOfTheTimePeriodContract.Presenter {
    @Override
    protected DetailsOfTheTimePeriodModel createModel() {
        return new DetailsOfTheTimePeriodModel();
    }

    @Override
    public void getResTimeSlot(String timeSlotID) {
        // Shown before the request starts, so it is up while the call runs.
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.getResTimeSlot(timeSlotID)
                .compose(RxUtils.<ResTimeSlot>io2Main())
                .subscribe(new HttpSubscriber<ResTimeSlot>(getView(),this) {
                    @Override
                    protected void onFailure(int i, String s) {
                        getView().getTimeSlotDetailError(i,s);
                    }

                    @Override
                    protected void onSuccess(ResTimeSlot resTimeSlot, int i, String s) {
                        // Only the data part of the response reaches the view, and the code and
                        // message are not used here.
                        getView().showTimeSlotDetail(resTimeSlot.getData());
                    }
                });
    }
}
