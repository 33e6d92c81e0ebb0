/*
 * Loads the practising-scope list for the practising-certificate screen. getScopeList shows the
 * loading dialog and fetches the list from the model created in createModel, delivering it on the
 * main thread through RxUtils.io2Main. It then either passes the list to setScopeList or shows the
 * error message as a toast, and both outcomes hide the dialog first.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import com.lzy.imagepicker.bean.ImageItem;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResPractisingScopeListBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PractisingCertContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.PractisingCertModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class PractisingCertPresenter extends BasePresenterImpl<PractisingCertContract.View, PractisingCertContract.Model>
        implements PractisingCertContract.Presenter {

    private Disposable uploadSubscription;
    int succeedCount = 0;
    private String url;

    @Override
    protected PractisingCertContract.Model createModel() {
        return new PractisingCertModel();
    }

    @Override
    public void getScopeList() {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        mModel.getScopeList().compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResPractisingScopeListBean>() {
                    @Override
                    protected void onFailure(int erroCode, String errmsg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(errmsg);
                    }

                    @Override
                    protected void onSuccess(ResPractisingScopeListBean list, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().setScopeList(list);
                    }
                });
    }

    @Override
    public void uploadFiles(ArrayList<ImageItem> list) {
    }

    /**
     * Looks up the upload_error text through the view's Context and shows it as a toast.
     */
    private void handleFailure() {
        getView().showToast(getView().getContext().getString(R.string.upload_error));
    }
}
