package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.doctor.contract.QRCodeContract;

/**
 * Presenter of the QR code screen; it only carries the screen's lifecycle.
 */
public class QRCodePresenter extends BasePresenterImpl<QRCodeContract.View, MVPModel>
        implements QRCodeContract.Presenter {

    @Override
    protected MVPModel createModel() {
        return new MVPModel();
    }
}
