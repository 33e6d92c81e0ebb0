/*
 * Presenter for an extended order that loads its detail and sends status operations through
 * ExtendedOrderModel, each behind a loading dialog with io2Main threading. A successful operation
 * redraws the order from the reply and posts RefreshingTaskList and RefreshMineEvent on the
 * default EventBus for any subscribers. When the status sent was the finish status, it also tells
 * the view to send a completion message.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMineEvent;
import com.evnonor.internet_hospital_doctor.common.event.RefreshingTaskList;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResExtendedOrder;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.ExtendedOrderContract;
import com.evnonor.internet_hospital_doctor.pharmacist.model.ExtendedOrderModel;

import org.greenrobot.eventbus.EventBus;

public class ExtendedOrderPresenter extends BasePresenterImpl<ExtendedOrderContract.View, ExtendedOrderModel>
        implements ExtendedOrderContract.Presenter {
    /**
     * The status value that triggers sendCompleteMsg once an operation with it succeeds.
     */
    private static final String KEY_FINISH = "finish";

    @Override
    protected ExtendedOrderModel createModel() {
        return new ExtendedOrderModel();
    }

    @Override
    public void httpGetOrderDetail(int id) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        mModel.getExtendedOrder(id).compose(RxUtils.io2Main()).subscribe(new HttpSubscriber<ResExtendedOrder>(getView(), this) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().hideLoadingTextDialog();
                getView().showToast(msg);
            }

            @Override
            protected void onSuccess(ResExtendedOrder resExtendedOrder, int code, String msg) {
                // Only a reply with non-null data is shown; a null reply or null data goes to
                // showRequestError with the code and message.
                if (resExtendedOrder != null && resExtendedOrder.getData() != null) {
                    getView().displayMedicationConsultation(resExtendedOrder.getData());
                } else {
                    getView().showRequestError(code, msg);
                }
            }
        });
    }

    @Override
    public void orderOperation(String orderId, String status, String reason) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        mModel.orderOperation(orderId, status, reason).compose(RxUtils.io2Main()).subscribe(new HttpSubscriber<ResExtendedOrder>(getView(), this) {
            @Override
            protected void onFailure(int code, String msg) {
                // Known failure codes pick a dedicated dialog: 400840, 400114 and 400115 each open
                // their own, while -2 and any other code fall back to a toast of the message.
                switch (code) {
                    case -2:
                        getView().showToast(msg);
                        break;
                    case 400840:
                        getView().showNoSignRecordDialog(msg);
                        break;
                    case 400114:
                        getView().displayModifiedDialog(msg);
                        break;
                    case 400115:
                        getView().showTemporarilyUnableToEndDialog(msg);
                        break;
                    default:
                        getView().showToast(msg);
                        break;
                }
            }

            @Override
            protected void onSuccess(ResExtendedOrder resMedicationConsultation, int code, String msg) {
                // A null reply is ignored, with no redraw and no events. A non-null reply is
                // displayed even when its data is null, because data is passed on unchecked.
                if (resMedicationConsultation != null) {
                    ResExtendedOrder.DataBean data = resMedicationConsultation.getData();
                    getView().displayMedicationConsultation(data);
                    EventBus.getDefault().post(new RefreshingTaskList());
                    EventBus.getDefault().post(new RefreshMineEvent());
                    // Compares against the status argument captured from orderOperation: status
                    // "finish" sends the completion message, and any other status does not.
                    if (KEY_FINISH.equals(status)) {
                        getView().sendCompleteMsg();
                    }

                }
            }
        });
    }
}
