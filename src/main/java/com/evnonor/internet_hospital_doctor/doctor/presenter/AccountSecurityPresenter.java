/*
 * Loads the current user's account information for the account security screen and passes the data
 * part of the reply to the view. A loading dialog runs during the request, and a failure shows the
 * server message as a toast. Both the view and this presenter are handed to the subscriber.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.AccountSecurityContract;
import com.evnonor.internet_hospital_doctor.doctor.model.AccountSecurityModel;

public class AccountSecurityPresenter extends BasePresenterImpl<AccountSecurityContract.View, AccountSecurityModel> implements AccountSecurityContract.Presenter {

    @Override
    protected AccountSecurityModel createModel() {
        return new AccountSecurityModel();
    }

    @Override
    public void getStatis() {
        // 30 * 1000 evaluates to 30000, and the lowercase l makes it a long literal, as the dialog
        // method takes.
        getView().showLoadingTextDialog(R.string.text_loading, 30*1000l);
        mModel.getTodayUserInfo()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResUserCenter>(getView(),this) {
                               @Override
                               protected void onFailure(int code, String failureMsg) {
                                   getView().showToast(failureMsg);
                               }

                               @Override
                               protected void onSuccess(ResUserCenter resUserCenter, int code, String message) {
                                   // Only the inner data object reaches the view. The wrapper must
                                   // be non-null here because getData is called on it directly.
                                   getView().getData(resUserCenter.getData());
                               }

                           }
                );
    }
}
