/*
 * Loads one page of the verify list from the common service; the page number goes as a string and
 * the Observable is returned unchanged.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResVerifyList;
import com.evnonor.internet_hospital_doctor.doctor.contract.VerifyListContract;

import io.reactivex.Observable;

public class VerifyListModel extends MVPModel implements VerifyListContract.Model {
    @Override
    public Observable<ResVerifyList> getVerifyList(String page) {
        return getCommonService().getVerifyList(page);
    }
}
