/*
 * Loads the list of practising scopes through the user service from MVPModel, rather than the home
 * or common service, and returns the Observable unchanged.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResPractisingScopeListBean;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PractisingCertContract;

import io.reactivex.Observable;

public class PractisingCertModel extends MVPModel implements PractisingCertContract.Model {
    @Override
    public Observable<ResPractisingScopeListBean> getScopeList() {
        return getUserService().getPractisingScopeList();
    }
}
