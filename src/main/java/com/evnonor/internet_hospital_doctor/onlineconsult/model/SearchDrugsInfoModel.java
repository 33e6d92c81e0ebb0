/*
 * Searches drug information by keyword and prescription type through the common service's
 * searchDrugsInfo2 call from MVPModel. The Observable is returned unchanged, and the keyword is
 * not trimmed or checked.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyDrugsBean;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.SearchDrugsInfoContract;

import io.reactivex.Observable;

public class SearchDrugsInfoModel extends MVPModel implements SearchDrugsInfoContract.Mode {
    @Override
    public Observable<ResMyDrugsBean> searchDrugsInfo(String keyword, String prescriptionType) {
        return getCommonService().searchDrugsInfo2(keyword,prescriptionType);
    }
}
