/*
 * Loads a patient's prescription list and adds advice to a prescription. Each action shows a
 * loading dialog, sends one model request and hides the dialog on both outcomes. The list result
 * goes to one of two view methods, chosen by the drug type string the caller passed in.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAddAdvice;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionBean2;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PrescriptionContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.PrescriptionModel;

/**
 * 处方
 **/
public class PrescriptionPresenter extends BasePresenterImpl<PrescriptionContract.View, PrescriptionContract.Model> implements PrescriptionContract.Presenter {

    @Override
    protected PrescriptionContract.Model createModel() {
        return new PrescriptionModel();
    }

    @Override
    public void getPrescriptionList(String id, final String drugsType) {
        // This list request gives the dialog a 10,000 ms limit. The other presenter calls here use
        // 30,000 ms.
        getView().showLoadingTextDialog(R.string.text_loading, 10 * 1000L);
        mModel.getPrescriptionList(id, drugsType).compose(RxUtils.io2Main()).
                subscribe(new HttpSubscriber<ResPrescriptionBean2>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showRequestErrorView(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResPrescriptionBean2 data, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // Only the exact string "1" selects the west list. Any other value, null
                        // included, shows the east list. data itself is not null-checked.
                        if("1".equals(drugsType)){
                            getView().showWestPrescriptionList(data.getData());
                        }else {
                            getView().showEastPrescriptionList(data.getData());
                        }
                    }
                });
    }

    @Override
    public void getAddAdvice(final String adviceText, final int ghbPrescriptionId) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000L);
        mModel.getAddAdvice(adviceText,ghbPrescriptionId).compose(RxUtils.io2Main()).subscribe(new HttpSubscriber<ResAddAdvice>(getView(), this) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().hideLoadingTextDialog();
                getView().showToast(msg);
            }

            @Override
            protected void onSuccess(ResAddAdvice data, int code, String msg) {
                getView().hideLoadingTextDialog();
                // The view is told only when both the response and its data are non-null.
                // ghbPrescriptionId is passed back with it, so the view knows which prescription
                // the advice belongs to.
                if (data != null && data.getData()!=null){
                    getView().goAddAdvice(data, ghbPrescriptionId);
                }
            }
        });
    }

}
