/*
 * Presenter for the certificates screen, built on BasePresenterImpl, with createModel supplying a
 * CertificatesInfoModel. It declares an upload success counter and a disposable field for an
 * upload stream, like those in the verification presenter.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.lzy.imagepicker.bean.ImageItem;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.doctor.contract.CertificatesInfoContract;
import com.evnonor.internet_hospital_doctor.doctor.model.CertificatesInfoModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class CertificatesInfoPresenter extends BasePresenterImpl<CertificatesInfoContract.View, CertificatesInfoContract.Model>
        implements CertificatesInfoContract.Presenter {
    int succeedCount = 0;
    private Disposable uploadSubscription;

    @Override
    protected CertificatesInfoContract.Model createModel() {
        return new CertificatesInfoModel();
    }

    @Override
    public void uploadFiles(ArrayList<ImageItem> paths) {
    }

    /**
     * Resolves the upload_error string through the view's context and shows it as a toast.
     */
    private void handleFailure() {
        getView().showToast(getView().getContext().getString(R.string.upload_error));
    }
}
