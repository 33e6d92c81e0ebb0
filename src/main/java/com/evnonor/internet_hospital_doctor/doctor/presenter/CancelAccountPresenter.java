/*
 * Handles account cancellation in two calls. getSmsCode requests a verification code through the
 * model's no-phone call, and cancelAccount sends the filled ReqCancelAccount. Each call opens a
 * loading dialog, subscribes the model's observable through RxUtils.io2Main, and hides the dialog
 * itself in both callbacks. A failure then shows the server message as a toast, and a success
 * notifies the view.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqCancelAccount;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResGetSmsCodeNoPhone;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.CancelAccountContract;
import com.evnonor.internet_hospital_doctor.doctor.model.CancelAccountModel;

public class CancelAccountPresenter extends BasePresenterImpl<CancelAccountContract.View, CancelAccountContract.Model> implements CancelAccountContract.Presenter {
    @Override
    protected CancelAccountContract.Model createModel() {
        return new CancelAccountModel();
    }

    @Override
    public void getSmsCode() {
        getView().showLoadingTextDialog(R.string.text_loading, 15000 * 1000);
        // The HttpSubscriber is built with no arguments, and both callbacks close the dialog
        // themselves.
        mModel.getSmsCodeNoPhone().compose(RxUtils.<ResGetSmsCodeNoPhone>io2Main()).subscribe(new HttpSubscriber<ResGetSmsCodeNoPhone>() {
            @Override
            protected void onFailure(int code, String msg) {
                getView().hideLoadingTextDialog();
                getView().showToast(msg);
            }

            @Override
            protected void onSuccess(ResGetSmsCodeNoPhone bean, int code, String msg) {
                getView().hideLoadingTextDialog();
                // Success is reported only when the response and its data are both non-null;
                // otherwise the dialog just closes.
                if (bean != null && bean.getData() != null) {
                    getView().showGetSmsCodeSuc();
                }
            }
        });
    }

    @Override
    public void cancelAccount(ReqCancelAccount reqCancelAccount) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000 * 1000);
        mModel.cancelAccount(reqCancelAccount).compose(RxUtils.<BaseApiEntity>io2Main()).subscribe(new HttpSubscriber<BaseApiEntity>() {
            @Override
            protected void onFailure(int code, String msg) {
                getView().hideLoadingTextDialog();
                getView().showToast(msg);
            }

            @Override
            protected void onSuccess(BaseApiEntity bean, int code, String msg) {
                getView().hideLoadingTextDialog();
                // A null body closes the dialog without telling the view of any success.
                if (bean != null) {
                    getView().showCancelAccountSuc();
                }
            }
        });
    }
}
