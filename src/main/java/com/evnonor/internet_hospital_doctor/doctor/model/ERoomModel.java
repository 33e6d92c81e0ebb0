/*
 * Pass-through model for the e-room screen, with two calls to the home service: hours info, which
 * takes no arguments, and a page of orders filtered by status. Each returns the service's
 * Observable unchanged.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHoursInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.doctor.contract.ERoomContract;

import io.reactivex.Observable;

public class ERoomModel extends MVPModel implements ERoomContract.Model {

    @Override
    public Observable<ResHoursInfo> getHoursInfo() {
        return getHomeService().getHoursInfo();
    }

    @Override
    public Observable<ResMyOrderBean> getEdoctorOrder(String status, String pagerIndex, boolean isEdoctor) {

        // Status and page index travel as strings, together with the isEdoctor flag, in the
        // service's parameter order.
        return getHomeService().getEdoctorOrder(status, pagerIndex, isEdoctor);
    }
}
