/*
 * Fetches one page of the verify list and sends it to one of two view methods, chosen by the page
 * number. It subscribes with a plain RxJava Observer, so it registers the subscription and hides
 * the loading dialog itself.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResVerifyList;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.VerifyListContract;
import com.evnonor.internet_hospital_doctor.doctor.model.VerifyListModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VerifyListPresenter extends BasePresenterImpl<VerifyListContract.View, VerifyListModel> implements VerifyListContract.Presenter {
    @Override
    protected VerifyListModel createModel() {
        return new VerifyListModel();
    }

    @Override
    public void getVerifyList(final int page) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        // The page number is sent to the model as a string, so page 3 becomes "3".
        mModel.getVerifyList(""+page)
                .compose(RxUtils.<ResVerifyList>io2Main())
                .subscribe(new Observer<ResVerifyList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the Disposable to addSubscription as soon as the subscription
                        // starts, before any value arrives.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResVerifyList resVerifyList) {
                        // Page 1 goes to showRefreshList and every other page, such as 2, to
                        // showLoadMoreList. The page parameter is final so this callback can read
                        // it.
                        if (page==1){
                            getView().showRefreshList(resVerifyList);
                        }else {
                            getView().showLoadMoreList(resVerifyList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava ends a stream with either onError or onComplete, not both, so
                        // hiding the dialog in each covers every way the request can end.
                        getView().hideLoadingTextDialog();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoadingTextDialog();
                    }
                });
    }
}
