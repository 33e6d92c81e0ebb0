/*
 * Holds the view for ID card verification, with a PractisingCertModel as its model. It sends no
 * requests.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PractisingCertContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.VerifyIDCardContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.PractisingCertModel;

public class VerifyIDCardPresenter extends BasePresenterImpl<VerifyIDCardContract.View, PractisingCertContract.Model> implements VerifyIDCardContract.Presenter {

    @Override
    protected PractisingCertContract.Model createModel() {
        return new PractisingCertModel();
    }

    @Override
    public void uploadImgFile(String base64Str, int position) {
    }
}
