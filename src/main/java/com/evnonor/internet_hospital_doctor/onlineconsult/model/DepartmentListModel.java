/*
 * Fetches the department list for the online-consult screens by passing the request straight to
 * the home service from MVPModel and returning its Observable unchanged, with no caching here.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDepartmentListBean;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.DepartmentListContract;

import io.reactivex.Observable;

public class DepartmentListModel extends MVPModel implements DepartmentListContract.Model {

    @Override
    public Observable<ResDepartmentListBean> getDepartmentList() {
        return getHomeService().getDepartmentList();
    }
}
