/*
 * Looks up medical dictionary entries matching a keyword through the common service from MVPModel.
 * An empty or null keyword is forwarded as given, since nothing is checked here.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.SearchMedicalContract;

import io.reactivex.Observable;

public class SearchMedicalModel extends MVPModel implements SearchMedicalContract.Mode {

    @Override
    public Observable<ResSearchMedicalDict> searchMedicalDict(String keyword) {
        return getCommonService().searchMedicalDict(keyword);
    }
}
