/*
 * Drives the medication consultation screen: it loads one consultation order and runs actions on
 * it, feeding each result to the view. Both requests show a loading dialog and go through
 * HttpSubscriber with the view and presenter. A successful action also broadcasts
 * RefreshMedicationConsultation on the default EventBus so other listeners can reload. When the
 * action is "finish", the view is then asked to send a completion message.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMedicationConsultation;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicationConsultation;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.MedicationConsultation;
import com.evnonor.internet_hospital_doctor.pharmacist.model.MedicationConsultationModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 用药咨询
 */
public class MedicationConsultationPresenter extends BasePresenterImpl<MedicationConsultation.View, MedicationConsultationModel>
        implements MedicationConsultation.Presenter {
    @Override
    protected MedicationConsultationModel createModel() {
        return new MedicationConsultationModel();
    }

    @Override
    public void httpGetOrderDetail(int order_id) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.getMedicationConsultation(order_id).compose(RxUtils.<ResMedicationConsultation>io2Main())
                .subscribe(new HttpSubscriber<ResMedicationConsultation>(getView(), this) {
                    @Override
                    protected void onSuccess(ResMedicationConsultation resPharmacistZonePicRead, int status_code, String message) {
                        // Success with no data is treated like a failure, so the view's error
                        // display is used in both cases with the server's code and message.
                        if (resPharmacistZonePicRead != null && resPharmacistZonePicRead.getData() != null) {
                            getView().displayMedicationConsultation(resPharmacistZonePicRead.getData());
                        } else {
                            getView().showRequestError(status_code, message);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showRequestError(code, msg);
                    }
                });
    }

    // 订单操作
    @Override
    public void orderOperation(String orderId, String action, String advice) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.orderOperation(orderId, action, advice).compose(RxUtils.<ResMedicationConsultation>io2Main())
                .subscribe(new HttpSubscriber<ResMedicationConsultation>(getView(), this) {
                    @Override
                    protected void onSuccess(ResMedicationConsultation resInhalties, int status_code, String message) {
                        // The event is posted before the response is checked, so listeners are
                        // notified even when the response carries no data.
                        EventBus.getDefault().post(new RefreshMedicationConsultation());
                        if (resInhalties != null && resInhalties.getData() != null) {
                            getView().displayMedicationConsultation(resInhalties.getData());
                            // The completion message follows only a "finish" action and only after
                            // the updated consultation has been displayed. A finish response with
                            // null data sends nothing.
                            if ("finish".equals(action)) {
                                getView().sendCompleteMsg();
                            }
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showToast(msg);
                    }
                });
    }
}
