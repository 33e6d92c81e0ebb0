/*
 * Fetches the list of media columns from the common service in one call with no arguments and
 * hands it back as an Observable, keeping no state of its own.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaColumnListBean;
import com.evnonor.internet_hospital_doctor.doctor.contract.EducationTotalColumnsContract;

import io.reactivex.Observable;

public class EducationTotalColumnsModel extends MVPModel implements EducationTotalColumnsContract.Model {
    @Override
    public Observable<ResMediaColumnListBean> getColumns() {
        return getCommonService().getMediaColumnList();
    }
}
