/*
 * Backs the pharmacist's profile screen with two operations: loading profile data and logging out.
 * Profile loading joins two model requests with Observable.zip, so the view gets one combined
 * PharmacistMineInfo only after both have returned an item. A raw Observer handles that stream,
 * hiding the loading dialog and registering its disposable itself. Logout uses an HttpSubscriber
 * and, on success, clears the local session in UserManager before telling the view.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.PharmacistMineInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLogout;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.PharmacistMineContract;
import com.evnonor.internet_hospital_doctor.pharmacist.model.PharmacistMineModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PharmacistMinePresenter extends BasePresenterImpl<PharmacistMineContract.View,
        PharmacistMineModel> implements PharmacistMineContract.Presenter{
    @Override
    protected PharmacistMineModel createModel() {
        return new PharmacistMineModel();
    }

    @Override
    public void getUserCenterInfo(String doctorId) {
        getView().showLoadingTextDialog(R.string.text_loading,30000);
        // zip pairs the first item of each source; if either source fails, the combined stream
        // fails and onError runs instead of onNext.
        Observable.zip(mModel.getUserCenterInfo(),
                mModel.getPharmacistStatistics(doctorId),
                (doctorDataInfoBean, doctorDataStatisticsBean) ->
                        new PharmacistMineInfo(doctorDataStatisticsBean,doctorDataInfoBean))
                .compose(RxUtils.io2Main())
                .subscribe(new Observer<PharmacistMineInfo>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // The dialog is hidden before reporting so a failed load does not leave it
                        // on screen.
                        getView().hideLoadingTextDialog();
                        getView().getUserInfoFailure(throwable);
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoadingTextDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(PharmacistMineInfo pharmacistMineInfo) {
                        // A null combined object is skipped, so the view is told nothing and
                        // relies on onComplete to hide the dialog.
                        if(pharmacistMineInfo!=null){
                            getView().showUserInfo(pharmacistMineInfo);
                        }
                    }
                });
    }

    @Override
    public void logout() {
        getView().showLoadingTextDialog(R.string.text_loading,30000);
        mModel.userLogout()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResLogout>(getView(),PharmacistMinePresenter.this) {
                    @Override
                    protected void onFailure(int status, String desc) {
                        // Only the description reaches the view on failure; the status code is
                        // dropped.
                        getView().logoutFailure(desc);
                    }

                    @Override
                    protected void onSuccess(ResLogout result, int status, String desc) {
                        // Auto-login is turned off and the token cleared before logoutSuccess
                        // runs, so the view sees the session already ended when it reacts.
                        UserManager.get().setAutoLogin(false);
                        UserManager.get().clearToken();
                        getView().logoutSuccess();
                    }
                });
    }
}
