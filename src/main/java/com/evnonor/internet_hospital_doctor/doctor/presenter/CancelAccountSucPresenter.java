/*
 * Binds the CancelAccountSuc view contract to a new CancelAccountSucModel through createModel, and
 * otherwise adds no behaviour to BasePresenterImpl.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.doctor.contract.CancelAccountSucContract;
import com.evnonor.internet_hospital_doctor.doctor.model.CancelAccountSucModel;

public class CancelAccountSucPresenter extends BasePresenterImpl<CancelAccountSucContract.View, CancelAccountSucContract.Model> implements CancelAccountSucContract.Presenter {
    @Override
    protected CancelAccountSucContract.Model createModel() {
        return new CancelAccountSucModel();
    }
}
