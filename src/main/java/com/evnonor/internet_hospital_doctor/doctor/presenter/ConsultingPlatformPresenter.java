/*
 * Supplies a plain MVPModel, since the contract declares no Model interface and no Presenter
 * methods; all behaviour comes from BasePresenterImpl.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.doctor.contract.ConsultingPlatformContract;

/**
 * Presenter of the consulting platform screen.
 */
public class ConsultingPlatformPresenter extends BasePresenterImpl<ConsultingPlatformContract.View, MVPModel>
        implements ConsultingPlatformContract.Presenter {

    @Override
    protected MVPModel createModel() {
        return new MVPModel();
    }
}
