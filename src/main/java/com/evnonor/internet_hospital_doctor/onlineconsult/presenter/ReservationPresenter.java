/*
 * Fetches one page of reservations for the view. httpGetReservationList shows a loading dialog,
 * requests the page through ReservationModel, applies RxUtils.io2Main() and subscribes with an
 * HttpPageSubscriber. The caller's page number decides whether a result replaces the list or is
 * appended to it.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReservationList;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.ReservationContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.ReservationModel;

public class ReservationPresenter extends BasePresenterImpl<ReservationContract.View, ReservationModel> implements ReservationContract.Presenter {

    @Override
    protected ReservationModel createModel() {
        return new ReservationModel();
    }

    @Override
    public void httpGetReservationList(String status, int page) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        // The status argument is forwarded as the model's reservationType.
        mModel.getReservationList(status, page)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpPageSubscriber<ResReservationList>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        ReservationPresenter.this.getView().displayRequestError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResReservationList resData, int code, String msg) {
                        // A null body is reported through displayRequestError, and the early
                        // return keeps it from reaching either list callback.
                        if (null == resData) {
                            ReservationPresenter.this.getView().displayRequestError(code, msg);
                            return;
                        }
                        // the first page refreshes the list, later pages append to it
                        if (1 == page) {
                            ReservationPresenter.this.getView().displayRefreshList(resData);
                        } else {
                            // Any page other than 1, including 0 or a negative value, is treated
                            // as a load-more result, so callers must start paging at 1.
                            ReservationPresenter.this.getView().displayLoadMoreList(resData);
                        }
                    }
                });
    }
}
