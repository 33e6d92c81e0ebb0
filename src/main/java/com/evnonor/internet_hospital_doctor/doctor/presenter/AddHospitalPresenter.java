/*
 * Asks the model for the hospitals in one city and passes the list to the view, with a loading
 * dialog shown first. The request goes through RxUtils.io2Main and then into an HttpSubscriber,
 * built with the view and this presenter, which splits the outcome into failure and success
 * callbacks.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHospitalList;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.AddHospitalContract;
import com.evnonor.internet_hospital_doctor.doctor.model.AddHospitalModel;

public class AddHospitalPresenter extends BasePresenterImpl<AddHospitalContract.View,AddHospitalModel> implements AddHospitalContract.Presenter {
    @Override
    protected AddHospitalModel createModel() {
        return new AddHospitalModel();
    }

    @Override
    public void getHospitalList(String city) {
        // The dialog is shown before the request is built, so it is up for the whole call.
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.getHospitalList(city)
                .compose(RxUtils.<ResHospitalList>io2Main())
                .subscribe(new HttpSubscriber<ResHospitalList>(getView(),this) {
                    @Override
                    protected void onFailure(int i, String s) {
                        getView().showRequestError(i,s);
                    }

                    @Override
                    protected void onSuccess(ResHospitalList resHospitalList, int i, String s) {
                        // A success with no body or no data list is reported as an error with the
                        // same code and message, so showHospitalList only gets non-null data.
                        if (resHospitalList==null||resHospitalList.getData()==null){
                            getView().showRequestError(i,s);
                        }else {
                            getView().showHospitalList(resHospitalList.getData());
                        }
                    }
                });
    }
}
